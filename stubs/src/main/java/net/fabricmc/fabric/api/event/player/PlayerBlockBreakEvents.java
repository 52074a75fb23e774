// Stands in for Fabric API's PlayerBlockBreakEvents: AFTER fires once a player has broken a block,
// with the state (and block entity) it had.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import org.jetbrains.annotations.Nullable;

public final class PlayerBlockBreakEvents {
  private PlayerBlockBreakEvents() {}

  public static final Event<After> AFTER = EventFactory.createArrayBacked(After.class,
      ls -> (world, player, pos, state, be) -> { for (After l : ls) l.afterBlockBreak(world, player, pos, state, be); });

  @FunctionalInterface
  public interface After {
    void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state,
        @Nullable class_2586 blockEntity);
  }
}
