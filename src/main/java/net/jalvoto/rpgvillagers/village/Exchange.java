package net.jalvoto.rpgvillagers.village;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_5819;
import net.jalvoto.rpgdialogue.dialogue.DialogueCondition;
import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.jalvoto.rpgdialogue.dialogue.Recently;
import net.jalvoto.rpgdialogue.murmur.MurmurLine;

/**
 * A short exchange of at least two lines between two neighbours.
 *
 * Read from the {@code exchanges} data folder. Conditions are the dialogue
 * module's own, tested against the player and the opening villager.
 */
public record Exchange(List<DialogueCondition> requires, List<MurmurLine> lines, int weight) {

    /**
     * Weight runs from 1 to 1000 and defaults to 1. An exchange with no requires has an empty
     * list, which always passes.
     */
    public static final Codec<Exchange> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            DialogueCondition.CODEC.listOf().optionalFieldOf("requires", List.of()).forGetter(Exchange::requires),
            MurmurLine.CODEC.listOf().fieldOf("lines").forGetter(Exchange::lines),
            Codec.intRange(1, 1000).optionalFieldOf("weight", 1).forGetter(Exchange::weight)
    ).apply(instance, Exchange::new));

    public boolean fits(DialogueContext context) {
        // Repeats the loader's two-line minimum. allMatch on an empty requires list is true.
        return lines.size() >= 2 && requires.stream().allMatch(condition -> condition.test(context));
    }

    /**
     * A fitting exchange chosen by weight through {@link Recently}, or null
     * when none fits.
     */
    public static Exchange pick(List<Exchange> exchanges, DialogueContext context, class_5819 random) {
        // Filtered first so Recently only sees exchanges that fit, and an empty result can be
        // reported as null.
        List<Exchange> fitting = exchanges.stream().filter(exchange -> exchange.fits(context)).toList();
        if (fitting.isEmpty()) {
            return null;
        }
        return Recently.pick(context.player(), fitting, Exchange::weight, Exchange::lines, random);
    }

}
