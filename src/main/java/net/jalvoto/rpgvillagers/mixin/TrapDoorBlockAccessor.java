/*
 * Invokers let other code read a trapdoor's block set type and play its sound without subclassing
 * the block.
 */
package net.jalvoto.rpgvillagers.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2533;
import net.minecraft.class_8177;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes a trapdoor's block set type and its open and close sound. */
@Mixin(class_2533.class)
public interface TrapDoorBlockAccessor {
  @Invoker("method_54766")
  class_8177 rpg_villagers$type();

  /**
   * The player argument may be null; the boolean chooses between the opening and the closing
   * sound.
   */
  @Invoker("method_10740")
  void rpg_villagers$playSound(@Nullable class_1657 by, class_1937 level, class_2338 pos,
      boolean open);
}
