/*
 * Injected at the head of method_5810 on class_1309, it returns false for any class_1646 that Inns
 * counts as staff and leaves every other entity to the original code.
 */
package net.jalvoto.rpgvillagers.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.jalvoto.rpgvillagers.inn.Inns;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The inn's staff cannot be pushed.
 */
@Mixin(class_1309.class)
public abstract class VillagerShoveMixin {
  @Inject(method = "method_5810", at = @At("HEAD"), cancellable = true)
  private void rpg_villagers$standYourGround(CallbackInfoReturnable<Boolean> info) {
    // The cast through Object is needed to test the instance against class_1646, since the mixin
    // class itself is not that type.
    if ((Object) this instanceof class_1646 villager && Inns.isStaff(villager)) {
      info.setReturnValue(false);
    }
  }
}
