// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): a test on a dialogue's context, read
// as {"type": "<id>", ...} through the codec registered under that id.
package net.jalvoto.rpgdialogue.dialogue;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2960;

public interface DialogueCondition {
    Codec<DialogueCondition> CODEC = new Typed<>(DialogueCondition::codec);

    static void register(class_2960 id, MapCodec<? extends DialogueCondition> codec) {
        ((Typed<DialogueCondition>) CODEC).register(id, codec);
    }

    boolean test(DialogueContext context);

    MapCodec<? extends DialogueCondition> codec();
}
