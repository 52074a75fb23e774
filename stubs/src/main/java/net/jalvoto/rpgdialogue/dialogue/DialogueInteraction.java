// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): opening the dialogue the speaker
// bindings choose when a player uses an entity.
package net.jalvoto.rpgdialogue.dialogue;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class DialogueInteraction {
    public static SpeakerBindings bindings() {
        return SpeakerBindings.ALL;
    }

    /** Opens the chosen dialogue, when it is loaded, and ends the use; otherwise passes. */
    public static class_1269 open(class_1657 user, class_1297 entity) {
        if (!(user instanceof class_3222 player)) return class_1269.field_5811;
        SpeakerBindings.Chosen chosen = bindings().forEntity(entity, new DialogueContext(player, entity));
        if (chosen == null || !DialogueManager.has(chosen.dialogue())) return class_1269.field_5811;
        class_2960 dialogue = chosen.dialogue();
        // Talking to a mob breaks off whatever held its attention.
        if (entity instanceof class_1308 mob) Attention.breakOff(mob);
        DialogueManager.opened(player, entity);
        System.out.println("[dialogue] " + DialogueSpeakers.name(entity).getString() + ": " + dialogue);
        DialogueEvents.OPENED.forEach(listener -> listener.opened(player, dialogue, entity));
        return class_1269.field_21466;
    }

    private DialogueInteraction() {
    }
}
