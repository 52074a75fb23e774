package net.jalvoto.rpgvillagers.mixin;

import net.minecraft.class_1916;
import net.minecraft.class_3988;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes a villager's trade offers, which may not have been made yet.
 */
@Mixin(class_3988.class)
public interface AbstractVillagerAccessor {
  /**
   * Read straight from the field, so it is null until offers exist.
   */
  @Accessor("field_17721")
  @Nullable
  class_1916 rpg_villagers$offers();
}
