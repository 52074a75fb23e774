// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): the event fired when a dialogue opens.
package net.jalvoto.rpgdialogue.dialogue;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class DialogueEvents {
    public interface Opened {
        void opened(class_3222 player, class_2960 dialogue, class_1297 speaker);
    }

    public static final Listeners<Opened> OPENED = new Listeners<>();

    private DialogueEvents() {
    }
}
