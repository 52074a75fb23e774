package net.jalvoto.rpgvillagers.mixin;

import com.mojang.datafixers.util.Either;

import net.minecraft.class_2960;
import net.minecraft.class_3499;
import net.minecraft.class_3781;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Callers must handle both sides: an id still to be looked up, or a template in hand.
 */
@Mixin(class_3781.class)
public interface SinglePoolElementAccessor {
  /** An element is either a template id or a template. */
  @Accessor("field_24015")
  Either<class_2960, class_3499> rpg_villagers$template();
}
