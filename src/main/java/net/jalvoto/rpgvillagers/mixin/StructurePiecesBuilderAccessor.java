package net.jalvoto.rpgvillagers.mixin;

import java.util.List;

import net.minecraft.class_3443;
import net.minecraft.class_6626;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the pieces a structure pieces builder has collected. */
@Mixin(class_6626.class)
public interface StructurePiecesBuilderAccessor {
  /**
   * Returns the builder's own list through the accessor; callers here only read it.
   */
  @Accessor("field_34944")
  List<class_3443> rpg_villagers$pieces();
}
