/*
 * Cancels method_30954 at its head with false when the looker is a class_3988 and Inns reports the
 * target as the musician. Every other pair falls through to the original check.
 */
package net.jalvoto.rpgvillagers.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_3988;
import net.minecraft.class_4148;
import net.jalvoto.rpgvillagers.inn.Inns;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Villagers do not notice the inn's musician.
 */
@Mixin(class_4148.class)
public abstract class VillagerNoticeMixin {
  @Inject(method = "method_30954", at = @At("HEAD"), cancellable = true)
  private static void rpg_villagers$notTheMusician(class_1309 looker, class_1309 target,
      CallbackInfoReturnable<Boolean> info) {
    // Both tests are needed, so other lookers still get the normal answer about the musician.
    if (looker instanceof class_3988 && Inns.is(target, Inns.MUSICIAN)) {
      info.setReturnValue(false);
    }
  }
}
