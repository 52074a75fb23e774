// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): picking a line that fits a context.
package net.jalvoto.rpgdialogue.murmur;

import java.util.List;

import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.minecraft.class_2561;
import net.minecraft.class_5819;

public final class Murmur {
    /** One of the lines whose conditions pass, settled, or null when none does. */
    public static class_2561 pick(List<MurmurLine> lines, DialogueContext context, class_5819 random) {
        List<MurmurLine> fitting = lines.stream().filter(line -> line.fits(context)).toList();
        return fitting.isEmpty() ? null : fitting.get(random.method_43048(fitting.size())).settled(context);
    }

    private Murmur() {
    }
}
