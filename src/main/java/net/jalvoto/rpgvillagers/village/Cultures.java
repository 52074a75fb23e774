/*
 * Reads every JSON file in the cultures data folder, decodes each with the Culture codec and
 * gathers a table from villager type id to warmth that warmth() looks up. The table is keyed on
 * each file's villager_type field rather than on the file's own id, so two files naming the same
 * type leave only one entry. A reload builds a fresh table and swaps it in whole.
 */
package net.jalvoto.rpgvillagers.village;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1646;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3695;
import net.minecraft.class_4309;
import net.minecraft.class_7923;
import net.jalvoto.rpgvillagers.RpgVillagers;

/**
 * How a culture meets outsiders, read from the {@code cultures} data folder.
 *
 * One file per villager type; types without a file have a warmth of zero.
 * The warmth is added to every reputation a villager of that type holds
 * (see {@link Standing}).
 */
public final class Cultures {

    public static final class_2960 ID = RpgVillagers.id("cultures");

    private static final Loader LOADER = new Loader();

    public static class_3302 loader() {
        return LOADER;
    }

    /** A culture's mood towards outsiders before they have earned anything. */
    public static int warmth(class_1646 villager) {
        // Resolves the villager's type to its registry id, the same form a culture file gives in
        // villager_type, so the lookup matches it.
        class_2960 type = class_7923.field_41194.method_10221(villager.method_7231().method_16919());
        return LOADER.warmth.getOrDefault(type, 0);
    }

    private record Culture(class_2960 villagerType, int warmth) {
        /**
         * Warmth must lie in -50 to 50; a file giving 60, for example, fails to decode and is
         * logged instead of loaded.
         */
        private static final Codec<Culture> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2960.field_25139.fieldOf("villager_type").forGetter(Culture::villagerType),
                Codec.intRange(-50, 50).fieldOf("warmth").forGetter(Culture::warmth)
        ).apply(instance, Culture::new));
    }

    private static final class Loader extends class_4309 {
        private static final String DIRECTORY = "cultures";

        private Map<class_2960, Integer> warmth = Map.of();

        private Loader() {
            super(new Gson(), DIRECTORY);
        }

        protected void apply(Map<class_2960, JsonElement> files, class_3300 resources, class_3695 profiler) {
            Map<class_2960, Integer> loaded = new HashMap<>();

            // A file that fails to decode is logged and adds nothing, while the other files still
            // load.
            files.forEach((id, json) -> Culture.CODEC.parse(JsonOps.INSTANCE, json).resultOrPartial(error ->
                    RpgVillagers.LOGGER.error("Could not read culture {}: {}", id, error)
            ).ifPresent(culture -> loaded.put(culture.villagerType(), culture.warmth())));

            // Replacing the field with an immutable copy means warmth() sees either the old table
            // or the finished new one, never a half-filled map.
            warmth = Map.copyOf(loaded);
            RpgVillagers.LOGGER.info("Loaded {} culture(s)", loaded.size());
        }

        @Override
        protected void method_18788(Map<class_2960, JsonElement> prepared, class_3300 resources, class_3695 profiler) {
            // Hands the prepared files to apply, which does the decoding and swaps the table.
            apply(prepared, resources, profiler);
        }

        protected Map<class_2960, JsonElement> method_18789(class_3300 resources, class_3695 profiler) {
            return super.method_20731(resources, profiler);
        }
    }

    private Cultures() {
    }

}
