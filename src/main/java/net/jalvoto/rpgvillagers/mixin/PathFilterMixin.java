package net.jalvoto.rpgvillagers.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_14;
import net.minecraft.class_2338;
import net.minecraft.class_7;
import net.minecraft.class_9316;
import net.jalvoto.rpgvillagers.inn.InnGround;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The path filter: keeps merchants to their own ground at an inn's bar and stage, and lets the
 * innkeeper through his flap.
 */
@Mixin(class_14.class)
public abstract class PathFilterMixin {
  /**
   * HEAD and cancellable, so a refused node is blocked before the land node maker looks at it.
   * Every other node falls through unchanged.
   */
  @Inject(method = "method_25", at = @At("HEAD"), cancellable = true)
  private void rpg_villagers$keepToTheirGround(class_9316 context, int x, int y, int z,
      class_1308 mob, CallbackInfoReturnable<class_7> info) {
    if (InnGround.refuses(mob, x, y, z)) {
      info.setReturnValue(class_7.field_22);
    } else if (InnGround.isTheirFlap(mob, new class_2338(x, y, z))) {
      info.setReturnValue(class_7.field_12);
    }
  }
}
