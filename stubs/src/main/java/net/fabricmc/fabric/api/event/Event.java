// Stands in for Fabric API's Event: listeners kept per phase, phases ordered by addPhaseOrdering
// (otherwise a phase runs after the phases seen before it; the default phase is seen first),
// and one invoker built from all listeners in phase order.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import net.minecraft.class_2960;

public final class Event<T> {
  public static final class_2960 DEFAULT_PHASE = class_2960.method_60655("fabric", "default");

  private final Class<T> type;
  private final Function<T[], T> factory;
  private final List<class_2960> phases = new ArrayList<>(List.of(DEFAULT_PHASE));
  private final Map<class_2960, List<T>> listeners = new HashMap<>();
  private final List<class_2960[]> orderings = new ArrayList<>();
  private volatile T invoker;

  Event(Class<T> type, Function<T[], T> factory) {
    this.type = type;
    this.factory = factory;
    rebuild();
  }

  public T invoker() {
    return invoker;
  }

  public void register(T listener) {
    register(DEFAULT_PHASE, listener);
  }

  public synchronized void register(class_2960 phase, T listener) {
    if (!phases.contains(phase)) phases.add(phase);
    listeners.computeIfAbsent(phase, p -> new ArrayList<>()).add(Objects.requireNonNull(listener));
    rebuild();
  }

  /** Listeners of phase first run before those of phase second. */
  public synchronized void addPhaseOrdering(class_2960 first, class_2960 second) {
    if (first.equals(second)) throw new IllegalArgumentException("a phase cannot come before itself: " + first);
    for (class_2960 p : List.of(first, second)) if (!phases.contains(p)) phases.add(p);
    orderings.add(new class_2960[] {first, second});
    try {
      rebuild();
    } catch (IllegalStateException e) {
      orderings.remove(orderings.size() - 1);
      throw e;
    }
  }

  @SuppressWarnings("unchecked")
  private void rebuild() {
    List<class_2960> order = new ArrayList<>();
    for (class_2960 p : phases) place(p, order, new ArrayList<>());
    List<T> all = new ArrayList<>();
    for (class_2960 p : order) all.addAll(listeners.getOrDefault(p, List.of()));
    invoker = factory.apply(all.toArray((T[]) Array.newInstance(type, all.size())));
  }

  /** Puts a phase in order after every phase ordered before it. */
  private void place(class_2960 phase, List<class_2960> order, List<class_2960> path) {
    if (order.contains(phase)) return;
    if (path.contains(phase)) throw new IllegalStateException("phases ordered in a circle: " + path);
    path.add(phase);
    for (class_2960[] o : orderings) if (o[1].equals(phase)) place(o[0], order, path);
    path.remove(phase);
    order.add(phase);
  }
}
