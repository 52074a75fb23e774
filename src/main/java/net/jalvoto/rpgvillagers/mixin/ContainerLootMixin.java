package net.jalvoto.rpgvillagers.mixin;

import net.minecraft.class_3222;
import net.jalvoto.rpgvillagers.village.VillageGrudges;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Tells the village grudges when a player has closed a container, so what they took can
 * be counted.
 */
@Mixin(class_3222.class)
public abstract class ContainerLootMixin {
  /**
   * RETURN covers every return, so the counting always sees the container already closed.
   */
  @Inject(method = "method_14247", at = @At("RETURN"))
  private void rpg_villagers$countWhatLeftWithThem(CallbackInfo callback) {
    VillageGrudges.closed((class_3222) (Object) this);
  }
}
