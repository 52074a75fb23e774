/*
 * Wraps the result of the jigsaw structure's stub-making method, so that running the returned stub
 * first lays down the structure's own pieces and then calls InnPlacement on the same builder.
 */
package net.jalvoto.rpgvillagers.mixin;

import com.mojang.datafixers.util.Either;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_3195;
import net.minecraft.class_3443;
import net.minecraft.class_5434;
import net.minecraft.class_6626;
import net.jalvoto.rpgvillagers.inn.InnPlacement;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets the inn placement add its pieces to every jigsaw structure that is generated.
 */
@Mixin(class_5434.class)
public abstract class JigsawStructureMixin {
  @Inject(method = "method_38676", at = @At("RETURN"), cancellable = true)
  private void rpg_villagers$offerAnInn(class_3195.class_7149 context,
      CallbackInfoReturnable<Optional<class_3195.class_7150>> info) {
    // An empty result is passed on as it is, so no inn is offered where the structure generates
    // nothing.
    Optional<class_3195.class_7150> found = info.getReturnValue();
    if (found.isEmpty())
      return;

    class_3195.class_7150 stub = found.get();

    // The new stub keeps the original comp_571 value and swaps only the generator, so InnPlacement
    // runs once the structure's pieces are already in the builder.
    info.setReturnValue(Optional.of(new class_3195.class_7150(stub.comp_571(), builder -> {
      Either<Consumer<class_6626>, class_6626> generator = stub.comp_572();

      // Put this structure's pieces down first, whichever way it would do it itself.
      generator.ifLeft(consumer -> consumer.accept(builder));
      // A generator that is already a filled builder cannot be rerun, so its collected pieces are
      // copied one by one into the new builder through the accessor.
      generator.ifRight(already -> {
        for (class_3443 piece : ((StructurePiecesBuilderAccessor) already)
            .rpg_villagers$pieces())
          builder.method_35462(piece);
      });

      // Called last, with the same context and builder, so the builder already holds every piece
      // of the structure when the inn is added.
      InnPlacement.into(context, builder);
    })));
  }
}
