// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): the dialogues loaded from
// data/<ns>/dialogues/*.json (by id, <ns>:<path>) and who is in a dialogue with whom.
package net.jalvoto.rpgdialogue.dialogue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;

public final class DialogueManager {
    /** A dialogue lasts while its player stays within 8 blocks of the speaker. */
    private static final double REACH = 8 * 8;
    private static Set<class_2960> loaded = Set.of();
    private static final Map<UUID, class_3222> SPEAKING = new HashMap<>();

    public static boolean has(class_2960 dialogue) {
        return loaded.contains(dialogue);
    }

    /** The player in a dialogue with this entity, or null. */
    public static class_3222 speakingTo(class_1297 entity) {
        class_3222 player = SPEAKING.get(entity.method_5667());
        if (player != null && (!player.method_5805() || !entity.method_5805()
                || player.method_37908() != entity.method_37908() || player.method_5858(entity) > REACH)) {
            SPEAKING.remove(entity.method_5667());
            return null;
        }
        return player;
    }

    /** A player holds one dialogue at a time. */
    static void opened(class_3222 player, class_1297 speaker) {
        SPEAKING.values().remove(player);
        SPEAKING.put(speaker.method_5667(), player);
    }

    public static final class Loader extends class_4309 implements IdentifiableResourceReloadListener {
        public Loader() {
            super(new Gson(), "dialogues");
        }

        @Override
        public class_2960 getFabricId() {
            return class_2960.method_60655("rpg_dialogue", "dialogues");
        }

        @Override
        protected void method_18788(Map<class_2960, JsonElement> files, class_3300 manager, class_3695 profiler) {
            loaded = Set.copyOf(files.keySet());
        }
    }

    private DialogueManager() {
    }
}
