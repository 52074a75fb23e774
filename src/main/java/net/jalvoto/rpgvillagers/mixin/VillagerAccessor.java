package net.jalvoto.rpgvillagers.mixin;

import net.minecraft.class_1646;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Lets a villager be made to show that it is unhappy. */
@Mixin(class_1646.class)
public interface VillagerAccessor {
  /**
   * Runs the villager's own method, so it shows unhappiness its usual way.
   */
  @Invoker("method_20264")
  void rpg_villagers$setUnhappy();
}
