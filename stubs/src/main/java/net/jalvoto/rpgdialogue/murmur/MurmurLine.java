// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): a line said in the world, read as
// {"text": "<translation key or plain text>", "requires": [conditions], "values": [values]}, or as
// the bare text; the values, resolved against the context, fill the text's %s in order.
package net.jalvoto.rpgdialogue.murmur;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.jalvoto.rpgdialogue.dialogue.DialogueCondition;
import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.jalvoto.rpgdialogue.dialogue.DialogueValue;
import net.minecraft.class_2561;

public record MurmurLine(String text, List<DialogueCondition> requires, List<DialogueValue> values) {
    private static final Codec<MurmurLine> FULL = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.fieldOf("text").forGetter(MurmurLine::text),
            DialogueCondition.CODEC.listOf().optionalFieldOf("requires", List.of()).forGetter(MurmurLine::requires),
            DialogueValue.CODEC.listOf().optionalFieldOf("values", List.of()).forGetter(MurmurLine::values)
    ).apply(i, MurmurLine::new));

    public static final Codec<MurmurLine> CODEC = new Codec<>() {
        public <T> DataResult<MurmurLine> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).result()
                    .map(text -> DataResult.success(new MurmurLine(text, List.of(), List.of())))
                    .orElseGet(() -> FULL.parse(ops, input));
        }

        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, MurmurLine line) {
            return FULL.encodeStart(ops, line);
        }
    };

    boolean fits(DialogueContext context) {
        return requires.stream().allMatch(condition -> condition.test(context));
    }

    public class_2561 settled(DialogueContext context) {
        return class_2561.method_43469(text, values.stream().map(value -> value.resolve(context)).toArray());
    }
}
