// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): lines said aloud in the world. A murmur
// reaching any player in range is printed as "[murmur] <speaker's name>: <text>"; it shows for two
// seconds and a tick a letter.
package net.jalvoto.rpgdialogue.murmur;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.jalvoto.rpgdialogue.dialogue.Attention;
import net.jalvoto.rpgdialogue.dialogue.DialogueSpeakers;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class MurmurManager {
    private static final Map<UUID, Long> SHOWN_UNTIL = new HashMap<>();

    public static void speak(class_1297 speaker, class_2561 text, double range) {
        class_1937 world = speaker.method_37908();
        String said = text.getString();
        SHOWN_UNTIL.put(speaker.method_5667(), world.method_8510() + 40 + said.length());
        // Whoever holds the speaker's attention and the speaker face each other.
        if (speaker instanceof class_1308 mob && Attention.heldBy(mob) instanceof class_1308 other) {
            Attention.look(mob, other);
            Attention.look(other, mob);
        }
        if (world.method_18456().stream().anyMatch(player -> player.method_5858(speaker) <= range * range)) {
            System.out.println("[murmur] " + DialogueSpeakers.name(speaker).getString() + ": " + said);
        }
    }

    /** Whether the entity's last line is still showing. */
    public static boolean isSaying(class_1297 entity) {
        Long until = SHOWN_UNTIL.get(entity.method_5667());
        return until != null && entity.method_37908().method_8510() < until;
    }

    /** The mob turns to the player and says it has no time, unless it is still saying something. */
    public static void brushOff(class_3222 player, class_1308 mob) {
        Attention.look(mob, player);
        if (!isSaying(mob)) speak(mob, class_2561.method_48321("rpg_dialogue.brush_off", "Not now."), 8);
    }

    private MurmurManager() {
    }
}
