// Stands in for Fabric API's EventFactory: makes an event whose invoker is built from its listeners.
package net.fabricmc.fabric.api.event;

import java.util.function.Function;

public final class EventFactory {
  private EventFactory() {}

  public static <T> Event<T> createArrayBacked(Class<T> type, Function<T[], T> invokerFactory) {
    return new Event<>(type, invokerFactory);
  }
}
