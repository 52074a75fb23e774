// Stands in for Fabric API's ResourceManagerHelper: the reload listeners mods add, per resource
// type. The server runs listeners() in that order on each reload.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_3264;

public final class ResourceManagerHelper {
  private static final Map<class_3264, ResourceManagerHelper> BY_TYPE = new HashMap<>();
  private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

  private ResourceManagerHelper() {}

  public static synchronized ResourceManagerHelper get(class_3264 type) {
    return BY_TYPE.computeIfAbsent(type, t -> new ResourceManagerHelper());
  }

  public synchronized void registerReloadListener(IdentifiableResourceReloadListener listener) {
    listeners.add(listener);
  }

  /** The listeners in the order they were registered (stand-in accessor for the server). */
  public synchronized List<IdentifiableResourceReloadListener> listeners() {
    return List.copyOf(listeners);
  }
}
