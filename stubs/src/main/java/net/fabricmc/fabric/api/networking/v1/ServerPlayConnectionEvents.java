// Stands in for Fabric API's ServerPlayConnectionEvents: DISCONNECT fires when a player's
// connection to the server closes.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
  private ServerPlayConnectionEvents() {}

  public static final Event<Disconnect> DISCONNECT = EventFactory.createArrayBacked(
      Disconnect.class, ls -> (handler, server) -> { for (Disconnect l : ls) l.onPlayDisconnect(handler, server); });

  @FunctionalInterface
  public interface Disconnect {
    void onPlayDisconnect(class_3244 handler, MinecraftServer server);
  }
}
