// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): how a speaker is named; the first
// naming hook with a name wins, else the entity's own name.
package net.jalvoto.rpgdialogue.dialogue;

import java.util.function.Function;

import net.minecraft.class_1297;
import net.minecraft.class_2561;

public final class DialogueSpeakers {
    public static final Listeners<Function<class_1297, class_2561>> NAMING = new Listeners<>();

    public static class_2561 name(class_1297 speaker) {
        for (Function<class_1297, class_2561> naming : NAMING) {
            class_2561 name = naming.apply(speaker);
            if (name != null) return name;
        }
        return speaker.method_5477();
    }

    private DialogueSpeakers() {
    }
}
