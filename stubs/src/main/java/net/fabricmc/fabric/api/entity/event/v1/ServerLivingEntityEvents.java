// Stands in for Fabric API's ServerLivingEntityEvents: MOB_CONVERSION fires when a mob has been
// converted into another (the new mob is in the world, the old one about to go).
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1308;

public final class ServerLivingEntityEvents {
  private ServerLivingEntityEvents() {}

  public static final Event<MobConversion> MOB_CONVERSION = EventFactory.createArrayBacked(
      MobConversion.class, ls -> (from, to, keep) -> { for (MobConversion l : ls) l.onConversion(from, to, keep); });

  @FunctionalInterface
  public interface MobConversion {
    void onConversion(class_1308 previous, class_1308 converted, boolean keepEquipment);
  }
}
