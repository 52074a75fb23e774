/*
 * Writes a temporary data pack beside the example pack and starts a village on both. It then
 * checks what each loader kept after reload. Inn additions, songs, chatter exchanges, cultures and
 * lodging lines and actions each get a good entry next to a bad one. The test expects the good
 * entries to be loaded and the bad ones skipped without stopping the load. A rest in the booked
 * inn then shows that a kept rested action still runs when it sits beside an unknown one. A second
 * test parses song parts on their own.
 */
package net.jalvoto.rpgvillagers.inn;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import example.InnVillage;
import net.jalvoto.rpgvillagers.village.Cultures;
import net.jalvoto.rpgvillagers.village.VillageChatter;
import net.jalvoto.rpgvillagers.village.VillagesKnown;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_2960;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import net.minecraft.class_3854;
import net.minecraft.class_5819;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 2: the data read on reload, a later pack with bad entries beside good ones. */
class ReloadDataTest {
    InnVillage v;

    @AfterEach
    void stop() {
        if (v != null) v.server.stop();
    }

    @Test
    void goodEntriesLoadAndBadOnesAreSkipped(@TempDir Path pack) throws IOException {
        // Shared start of each inn entry: the desert houses pool and a structure id in namespace
        // t.
        String desert = "\"pool\":\"minecraft:village/desert/houses\",\"structure\":\"t:";
        // Two additions: one with no weight and one naming t:bad with weight 500; only the first
        // is expected to survive, coming back with weight 4 and an empty Optional.
        write(pack, "t/inns/more", "[{" + desert + "inn\"},{" + desert + "bad\",\"weight\":500}]");
        // A good song for desert villages with only a drone part, next to one holding just a tempo
        // and no parts.
        write(pack, "t/songs/good", "{\"villages\":[\"desert\"],\"parts\":[{\"role\":\"drone\",\"line\":\"0 2\"}]}");
        write(pack, "t/songs/bad", "{\"tempo\":6}");
        // One file lists two exchanges; the other gives a string where a list belongs.
        write(pack, "t/exchanges/more", "{\"exchanges\":[{\"lines\":[\"Alone.\"]},{\"lines\":[\"A.\",\"B.\"]}]}");
        write(pack, "t/exchanges/broken", "{\"exchanges\":\"none\"}");
        // Taiga's -5 is kept, while desert's 51 is expected to be dropped, leaving its warmth at
        // 0; plains gets 2 from the example pack.
        write(pack, "t/cultures/taiga", "{\"villager_type\":\"minecraft:taiga\",\"warmth\":-5}");
        write(pack, "t/cultures/desert", "{\"villager_type\":\"minecraft:desert\",\"warmth\":51}");
        // The unknown action type t:nothing sits before remember_village, which must still run on
        // a rest.
        write(pack, "rpg_villagers/lodging/rested",
                "{\"actions\":[{\"type\":\"t:nothing\"},{\"type\":\"rpg_villagers:remember_village\"}]}");
        // Only setting_off lines are given, so arrived is expected to be empty.
        write(pack, "rpg_villagers/lodging/shown", "{\"setting_off\":[\"Mind the step.\"]}");
        v = new InnVillage(Path.of("example/pack"), pack);

        class_2960 pool = class_2960.method_60656("village/desert/houses");
        assertEquals(List.of(new Inns.Addition(pool, class_2960.method_60655("t", "inn"), Optional.empty(), 4)),
                Inns.forPool(pool));
        assertEquals(2, Songs.repertoire(class_5819.method_43049(0L), "desert").size());
        assertEquals(3, VillageChatter.loader().all().size());
        assertEquals(2, Cultures.warmth(villager(class_3854.PLAINS)));
        assertEquals(-5, Cultures.warmth(villager(class_3854.TAIGA)));
        assertEquals(0, Cultures.warmth(villager(class_3854.DESERT)));
        assertEquals("Mind the step.", Lodging.lines().settingOff().get(0).text());
        assertTrue(Lodging.lines().arrived().isEmpty());
        // The rested action left beside the unknown one runs on waking by day in the booked inn.
        assertFalse(VillagesKnown.knows(v.player, v.innkeeper));
        // Gives the player a room in this inn directly; the sleep and wake that follow run the
        // rested actions.
        Lodging.give(v.player, v.inn);
        v.player.sleep(v.at(5, 1, 7));
        v.player.wakeUp();
        assertTrue(VillagesKnown.knows(v.player, v.innkeeper));
    }

    @Test
    void songLinesReadNotesRestsAndBarLines() {
        // Chord, rest, bar line and single note give three beats in all.
        Songs.Part part = part("0+2+4 . | 7").result().orElseThrow();
        assertArrayEquals(new int[] {0, 2, 4}, part.on(0));
        assertArrayEquals(new int[0], part.on(1));
        assertArrayEquals(new int[] {7}, part.on(2));
        assertEquals(3, part.beats().size());
        assertArrayEquals(new int[] {24}, part("24").result().orElseThrow().on(0));
        // Each of these is refused, and the bad line itself is the failure message.
        for (String bad : new String[] {"25", "-1", "+4", "x", " | "})
            assertTrue(part(bad).result().isEmpty(), bad);
    }

    private static com.mojang.serialization.DataResult<Songs.Part> part(String line) {
        return Songs.Part.CODEC.parse(JsonOps.INSTANCE,
                JsonParser.parseString("{\"role\":\"melody\",\"line\":\"" + line + "\"}"));
    }

    /**
     * Villager of the given type with profession class_3852.field_17051 at level 1, for checking
     * warmth by culture.
     */
    private class_1646 villager(class_3854 type) {
        class_1646 villager = new class_1646(class_1299.VILLAGER, v.level);
        villager.method_7195(new class_3850(type, class_3852.field_17051, 1));
        return villager;
    }

    private static void write(Path pack, String file, String json) throws IOException {
        Path at = pack.resolve("data/" + file + ".json");
        Files.createDirectories(at.getParent());
        Files.writeString(at, json);
    }
}
