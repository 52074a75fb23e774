// Stands in for Fabric API's EntitySleepEvents: STOP_SLEEPING fires when any living entity wakes,
// with the position it slept at.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;
import net.minecraft.class_2338;

public final class EntitySleepEvents {
  private EntitySleepEvents() {}

  public static final Event<StopSleeping> STOP_SLEEPING = EventFactory.createArrayBacked(
      StopSleeping.class, ls -> (entity, pos) -> { for (StopSleeping l : ls) l.onStopSleeping(entity, pos); });

  @FunctionalInterface
  public interface StopSleeping {
    void onStopSleeping(class_1309 entity, class_2338 sleepingPos);
  }
}
