// Stands in for Fabric API's ServerLifecycleEvents: the server fires SERVER_STARTING before its
// first tick and SERVER_STOPPED once it has stopped.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
  private ServerLifecycleEvents() {}

  public static final Event<ServerStarting> SERVER_STARTING = EventFactory.createArrayBacked(
      ServerStarting.class, ls -> server -> { for (ServerStarting l : ls) l.onServerStarting(server); });

  public static final Event<ServerStopped> SERVER_STOPPED = EventFactory.createArrayBacked(
      ServerStopped.class, ls -> server -> { for (ServerStopped l : ls) l.onServerStopped(server); });

  @FunctionalInterface
  public interface ServerStarting {
    void onServerStarting(MinecraftServer server);
  }

  @FunctionalInterface
  public interface ServerStopped {
    void onServerStopped(MinecraftServer server);
  }
}
