/*
 * Checks the rpg_villagers dialogue conditions, values and actions by decoding small JSON objects
 * through their codecs and running them against DialogueContexts in an InnVillage world, and
 * checks the names DialogueNames and VillageNames give. A context pairs the player with a speaker,
 * so one condition can give different answers for the innkeeper, the regular and villagers spawned
 * outside the inn. decode builds each object from a type and a fields suffix; test and run wrap it
 * for conditions and actions. The second test samples thousands of names and counts the distinct
 * ones to check the size of each name pool.
 */
package net.jalvoto.rpgvillagers.village;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import example.InnVillage;
import net.jalvoto.rpgdialogue.dialogue.DialogueAction;
import net.jalvoto.rpgdialogue.dialogue.DialogueCondition;
import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.jalvoto.rpgdialogue.dialogue.DialogueValue;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_2338;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import net.minecraft.class_3854;
import net.minecraft.class_3988;
import net.minecraft.class_4140;
import net.minecraft.class_4208;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 18, the dialogue data the mod registers, and job 19, the names of villagers and villages. */
class DialogueDataTest {
    /**
     * Under JUnit's default per-method lifecycle each test gets its own InnVillage and so its own
     * server.
     */
    final InnVillage v = new InnVillage(Path.of("example/pack"));

    @AfterEach
    void stop() {
        // Stops this test's server so the next test's village starts on its own.
        v.server.stop();
    }

    @Test
    void conditionsValuesAndActionsDecodeAndRun() {
        DialogueContext keeper = new DialogueContext(v.player, v.innkeeper), regular = new DialogueContext(v.player, v.regular);
        // A fresh player does not know the village; the ",\"is\":false" suffix on the next line
        // flips the same check to true.
        assertFalse(test("village_known", "", keeper));
        assertTrue(test("village_known", ",\"is\":false", keeper));
        run("remember_village", keeper);
        assertTrue(test("village_known", "", keeper));
        // A plains villager's culture warmth of 2 makes a stranger known.
        assertTrue(test("standing", ",\"is\":[\"known\",\"trusted\"]", keeper));
        assertFalse(test("standing", ",\"is\":[\"unknown\"]", keeper));
        // Without a role field inn_folk accepts any inn worker, which is how the regular passes
        // below.
        assertTrue(test("inn_folk", ",\"role\":\"innkeeper\"", keeper));
        assertFalse(test("inn_folk", ",\"role\":\"musician\"", keeper));
        assertTrue(test("inn_folk", "", regular));
        // The room state starts empty and is set only by running the take_room action.
        assertFalse(test("has_room", "", keeper));
        run("take_room", keeper);
        assertTrue(test("has_room", "", keeper));
        assertFalse(test("showing_room", "", keeper));
        run("show_to_room", keeper);
        assertTrue(test("showing_room", "", keeper));
        // showing_room was set through the keeper's context, so it does not answer true for
        // another speaker.
        assertFalse(test("showing_room", "", regular));
        // village_name resolves to text that matches what VillageNames.around gives for the same
        // speaker.
        String name = decode(DialogueValue.CODEC, "village_name", "").resolve(keeper).getString();
        assertEquals(VillageNames.around(v.innkeeper).getString(), name);
        // A speaker out of the inn is in it while the player is; a player out too is not.
        class_1646 outside = spawn(new class_1646(class_1299.VILLAGER, v.level), new class_2338(2, 64, -5));
        DialogueContext street = new DialogueContext(v.player, outside);
        assertTrue(test("in_inn", "", street));
        assertFalse(test("inn_folk", "", street));
        // One block further out, at z -6, the player has left the inn too.
        v.player.setPosition(2, 64, -6);
        assertFalse(test("in_inn", "", street));
        assertTrue(test("in_inn", ",\"is\":false", street));
        // The player took a room above, yet has_room is false now that both player and speaker are
        // outside the inn.
        assertFalse(test("has_room", "", street));
        DialogueContext nowhere = new DialogueContext(v.player, spawn(new class_1439(class_1299.IRON_GOLEM, v.level), new class_2338(900, 64, 900)));
        // Where VillageNames.around finds nothing (it returns null at this spot, as the second
        // test shows), village_name falls back to "these parts".
        assertEquals("these parts", decode(DialogueValue.CODEC, "village_name", "").resolve(nowhere).getString());
        // Each case fails to decode: standing lacks "is", "bard" is not a known role, in_inn gets
        // a number where a boolean goes, and "nope" is no type; result() turns each error into an
        // empty Optional instead of throwing.
        for (String bad : List.of("{\"type\":\"rpg_villagers:standing\"}", "{\"type\":\"rpg_villagers:inn_folk\",\"role\":\"bard\"}",
                "{\"type\":\"rpg_villagers:in_inn\",\"is\":3}", "{\"type\":\"rpg_villagers:nope\"}"))
            assertTrue(DialogueCondition.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(bad)).result().isEmpty(), bad);
    }

    @Test
    void namesReadAsWordsWithTitlesEldersAndBynames() {
        // A professional villager's name is one capitalised word followed by "the" and the
        // profession.
        assertTrue(DialogueNames.of(v.innkeeper).getString().matches("[A-Z][a-z]+ the Innkeeper"));
        assertTrue(DialogueNames.of(v.musician).getString().matches("[A-Z][a-z]+ the Musician"));
        class_1646 butcher = new class_1646(class_1299.VILLAGER, v.level);
        butcher.method_7195(new class_3850(class_3854.PLAINS, class_3852.BUTCHER, 1));
        assertTrue(DialogueNames.of(butcher).getString().matches("[A-Z][a-z]+ the Butcher"));
        // The first three sets gather the pools of given names, bynames and golem names, and the
        // fourth gathers village names; the sizes are checked after sampling.
        Set<String> given = new HashSet<>(), bynames = new HashSet<>(), golems = new HashSet<>(), villages = new HashSet<>();
        int elders = 0;
        // 1500 rounds are enough for the pools to fill up: 96 given names, 24 bynames and 24 golem
        // names.
        for (int i = 0; i < 1500; i++) {
            class_1646 villager = new class_1646(class_1299.VILLAGER, v.level);
            if (i % 2 == 0) villager.method_7195(new class_3850(class_3854.PLAINS, class_3852.field_17062, 1));
            villager.setBaby(true);
            // The baby's name is the bare given name; growing up adds either "Elder " in front or
            // a byname after a space.
            String child = DialogueNames.of(villager).getString(), adult;
            given.add(child);
            villager.setBaby(false);
            adult = DialogueNames.of(villager).getString();
            if (adult.equals("Elder " + child)) elders++;
            else bynames.add(adult.substring(child.length() + 1));
            assertTrue(adult.startsWith(child + " ") || adult.startsWith("Elder "), adult);
            golems.add(DialogueNames.of(new class_1439(class_1299.IRON_GOLEM, v.level)).getString());
        }
        // Village names, 40 heads by 20 tails, from hearts all over the map.
        for (int i = 0; i < 10000; i++) {
            // Each round points the regular's class_4140.field_18440 entry at a new heart, for
            // example (-9000, 64, 0) for i = 0 and (-8963, 64, 91) for i = 1.
            v.regular.method_18868().method_18878(class_4140.field_18440,
                    class_4208.method_19443(v.level.method_27983(), new class_2338(i * 37 - 9000, 64, i * 91 % 5000)));
            villages.add(VillageNames.around(v.regular).getString());
        }
        assertTrue(given.contains(DialogueNames.of(new class_3988(class_1299.WANDERING_TRADER, v.level)).getString()));
        assertEquals(List.of(96, 24, 24), List.of(given.size(), bynames.size(), golems.size()));
        // The count of elders must stay between 10% and 18% of the 1500 samples.
        assertTrue(elders > 150 && elders < 270, "elders " + elders);
        // Exactly 800 distinct names means every head-and-tail pair turned up among the 10000
        // hearts.
        assertEquals(800, villages.size());
        for (Set<String> names : List.of(given, bynames, golems, villages))
            assertTrue(names.stream().allMatch(n -> n.matches("[A-Za-z ]+")), names.toString());
        // Without a meeting point known around, the village start names the place; nowhere has none.
        for (class_1646 folk : List.of(v.innkeeper, v.musician, v.regular)) folk.method_18868().method_18875(class_4140.field_18440);
        assertNotNull(VillageNames.around(spawn(new class_1439(class_1299.IRON_GOLEM, v.level), v.at(4, 1, 4))));
        assertNull(VillageNames.around(spawn(new class_1439(class_1299.IRON_GOLEM, v.level), new class_2338(900, 64, 900))));
    }

    /**
     * Centres the entity on the block: block (2, 64, -5) puts it at (2.5, 64, -5.5).
     */
    private <T extends class_1297> T spawn(T entity, class_2338 at) {
        entity.setPosition(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5);
        v.level.spawnEntity(entity);
        return entity;
    }

    private static boolean test(String type, String fields, DialogueContext context) {
        // Decodes the condition fresh on every call, so no condition state carries over between
        // checks.
        return decode(DialogueCondition.CODEC, type, fields).test(context);
    }

    private static void run(String type, DialogueContext context) {
        decode(DialogueAction.CODEC, type, "").run(context);
    }

    /** Reads {"type": "rpg_villagers:<type>"<fields>} as data would. */
    private static <T> T decode(Codec<T> codec, String type, String fields) {
        // orElseThrow makes a type or field that fails to decode end the test here, instead of
        // quietly giving false; fields must begin with a comma, as in ",\"role\":\"innkeeper\"".
        return codec.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"type\":\"rpg_villagers:" + type + "\"" + fields + "}"))
                .result().orElseThrow();
    }
}
