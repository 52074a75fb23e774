// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): a text worked out from a dialogue's
// context, read as {"type": "<id>", ...} through the codec registered under that id.
package net.jalvoto.rpgdialogue.dialogue;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public interface DialogueValue {
    Codec<DialogueValue> CODEC = new Typed<>(DialogueValue::codec);

    static void register(class_2960 id, MapCodec<? extends DialogueValue> codec) {
        ((Typed<DialogueValue>) CODEC).register(id, codec);
    }

    class_2561 resolve(DialogueContext context);

    MapCodec<? extends DialogueValue> codec();
}
