// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): something a dialogue does, read as
// {"type": "<id>", ...} through the codec registered under that id.
package net.jalvoto.rpgdialogue.dialogue;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2960;

public interface DialogueAction {
    Codec<DialogueAction> CODEC = new Typed<>(DialogueAction::codec);

    static void register(class_2960 id, MapCodec<? extends DialogueAction> codec) {
        ((Typed<DialogueAction>) CODEC).register(id, codec);
    }

    void run(DialogueContext context);

    MapCodec<? extends DialogueAction> codec();
}
