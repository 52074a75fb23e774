/*
 * Follows a guest through booking, being shown to a room, and resting, using the lodging dialogue
 * conditions and actions. Each condition and action is built from its JSON type id and run against
 * a dialogue between the player and the innkeeper. Server ticks run with standard output captured,
 * so the keeper's spoken lines can be searched. The second test sends the keeper off with the
 * guest far away, then leaves the guest behind partway, to check that the escort waits and then
 * gives up.
 */
package net.jalvoto.rpgvillagers.inn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import example.InnVillage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import net.jalvoto.rpgdialogue.dialogue.DialogueAction;
import net.jalvoto.rpgdialogue.dialogue.DialogueCondition;
import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LodgingTest {
    InnVillage village;
    DialogueContext talk;
    /**
     * One buffer serves every capture; ticks resets it first so each capture holds only its own
     * output.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @AfterEach
    void stop() {
        village.server.stop();
    }

    @Test
    void aGuestIsBookedShownToABedAndRestedByDay() {
        start();
        // There is no room before take_room; show_to_room then starts a showing walk.
        assertFalse(test("has_room"));
        run("take_room");
        assertTrue(test("has_room"));
        run("show_to_room");
        assertTrue(test("showing_room"));
        class_2338 door = village.at(6, 1, 5);
        // Within 200 ticks the keeper says his setting-off line and his arrival line, the door is
        // left open, and the showing is over.
        String said = ticks(200);
        assertTrue(said.contains(": This way, please.") && said.contains(": Here is your room. Sleep well."), said);
        assertTrue(open(door));
        assertFalse(test("showing_room")); // walked back, the walk is over
        // At time 14000 waking is not a rest, so the room is kept and the village stays unknown.
        village.level.setTime(14000); // waking at night is no rest
        village.player.sleep(village.at(5, 1, 7));
        village.player.wakeUp();
        assertTrue(test("has_room") && !test("village_known"));
        // At 24500 waking counts as rest: the village becomes known and the room is given up.
        village.level.setTime(24500);
        village.player.sleep(village.at(5, 1, 7));
        village.player.wakeUp();
        assertTrue(test("village_known") && !test("has_room")); // rested.json: remember_village
    }

    @Test
    void theInnkeeperSetsOffOnlyWithTheGuestNearAndTurnsBackWhenTheyFallBehind() {
        start();
        class_2338 near = village.player.method_24515();
        // At this position the guest is more than 8 blocks from the keeper.
        village.player.setPosition(10.5, 64, 20.5); // more than 8 blocks from the keeper
        run("show_to_room");
        assertTrue(test("showing_room"));
        // After one tick there is no setting-off line, and the showing has already ended because
        // the guest is too far.
        assertFalse(ticks(1).contains("This way") || test("showing_room"));
        village.player.setPosition(near.method_10263() + 0.5, near.method_10264(), near.method_10260() + 0.5);
        run("show_to_room");
        assertTrue(ticks(1).contains(": This way, please."));
        // The guest falls behind after the walk has started; the keeper is expected to wait one
        // square past his flap and still be leading.
        village.player.setPosition(10.5, 64, 20.5); // left behind once under way
        ticks(40);
        assertEquals(village.at(4, 1, 2), village.innkeeper.method_24515()); // waits past his flap
        assertTrue(Escort.isLeading(village.innkeeper));
        // Given 400 more ticks he never arrives: he stops leading, leaves the door shut and is
        // back at his post.
        assertFalse(ticks(400).contains("Here is your room") || Escort.isLeading(village.innkeeper) || open(village.at(6, 1, 5)));
        assertEquals(village.at(6, 1, 1), village.innkeeper.method_24515());
    }

    private boolean open(class_2338 door) {
        // Casts the block at door to class_2323 and asks its method_30841 about the current state
        // to tell whether it is open.
        return ((class_2323) village.level.method_8320(door).method_26204()).method_30841(village.level.method_8320(door));
    }

    private void start() {
        village = new InnVillage(Path.of("example/pack"));
        // The 101 ticks let upkeep post the keeper and free the guest beds before any dialogue
        // runs.
        village.server.runTicks(101); // the keeper is posted, the guest beds freed
        talk = new DialogueContext(village.player, village.innkeeper);
    }

    /**
     * Prints made during the ticks go into the buffer; the old stream is put back in finally.
     */
    private String ticks(int count) {
        PrintStream was = System.out;
        out.reset();
        System.setOut(new PrintStream(out, true));
        try {
            village.server.runTicks(count);
        } finally {
            System.setOut(was);
        }
        return out.toString();
    }

    /**
     * Builds the condition from the id rpg_villagers:<condition>; orElseThrow fails the test if
     * that id does not parse.
     */
    private boolean test(String condition) {
        return DialogueCondition.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"type\": \"rpg_villagers:" + condition + "\"}"))
                .result().orElseThrow().test(talk);
    }

    /**
     * Builds and runs an action the same way, against the same dialogue context.
     */
    private void run(String action) {
        DialogueAction.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"type\": \"rpg_villagers:" + action + "\"}"))
                .result().orElseThrow().run(talk);
    }
}
