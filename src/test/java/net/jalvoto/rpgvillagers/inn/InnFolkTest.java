/*
 * Runs the inn's upkeep in a live fixture world and checks its results. After enough ticks the
 * innkeeper and musician stand at their posts, the regular is back inside, the smoker and guest
 * bed have lost their entries, and the keeper has lost his job. A second test captures standard
 * output to read the note pitches the musician plays. The last test parses single-part songs
 * through the codec and checks which notes, rests and bar lines are read and which lines are
 * refused.
 */
package net.jalvoto.rpgvillagers.inn;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import example.InnVillage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_2338;
import net.minecraft.class_3852;
import net.minecraft.class_4153;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class InnFolkTest {
    InnVillage village;

    @AfterEach
    void stop() {
        // village stays null if the constructor threw, so this guard skips the stop.
        if (village != null) village.server.stop();
    }

    @Test
    void upkeepPostsStaffKeepsGuestsInAndTheInnFreeOfWorkAndHomes() {
        village = new InnVillage(Path.of("example/pack"));
        class_4153 books = village.level.method_19494();
        class_2338 smoker = village.at(5, 1, 1), bed = village.at(5, 1, 7);
        // Before any upkeep, both the smoker and the guest bed have entries in the level's books.
        assertTrue(books.method_19132(smoker).isPresent() && books.method_19132(bed).isPresent());
        class_1646 keeper = village.innkeeper;
        // Makes the keeper a butcher so the test can see upkeep reset his profession to
        // class_3852.field_17051.
        keeper.method_7195(keeper.method_7231().method_16921(class_3852.BUTCHER));
        // Puts the regular out on the street to check that upkeep brings him back inside the inn's
        // box.
        village.regular.setPosition(10.5, 64, -8.5); // out on the street
        village.server.runTicks(160);
        assertEquals(village.at(6, 1, 1), keeper.method_24515()); // behind the bar
        assertEquals(village.at(1, 1, 2), village.musician.method_24515()); // by the note block
        assertTrue(village.inn.method_14662(village.regular.method_24515()));
        // After upkeep both entries are gone, which keeps the inn free of work sites and homes.
        assertTrue(books.method_19132(smoker).isEmpty() && books.method_19132(bed).isEmpty());
        assertEquals(class_3852.field_17051, keeper.method_7231().method_16924());
        // The converted villager must still carry the regular's inn tag.
        class_1646 turned = village.regular.convertTo(class_1299.VILLAGER, false);
        assertTrue(Inns.is(turned, Inns.REGULAR));
        // With the musician discarded, a newly spawned villager tagged as musician must take over
        // the stage post within 200 ticks.
        village.musician.discard(); // the stage's musician is gone; a new one arrives
        class_1646 next = new class_1646(class_1299.VILLAGER, village.level);
        next.method_5780(Inns.MUSICIAN);
        next.setPosition(village.regular.method_23317(), 64, village.regular.method_23321());
        village.level.spawnEntity(next);
        village.server.runTicks(200);
        assertEquals(village.at(1, 1, 2), next.method_24515());
    }

    @Test
    void theMusicianPlaysTheLoadedSongOnTheStage() {
        village = new InnVillage(Path.of("example/pack"));
        // Sounds are read from printed lines, so standard output is redirected and put back in
        // finally even if ticking throws.
        PrintStream was = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            village.server.runTicks(220); // a look pass cues the set, the next starts it
        } finally {
            System.setOut(was);
        }
        // Keeps only harp lines at the note block's sound position and takes the last
        // space-separated token, the printed pitch.
        List<String> notes = out.toString().lines()
                .filter(line -> line.startsWith("[sound] minecraft:block.note_block.harp at 7.5 64.5 3.5 "))
                .map(line -> line.substring(line.lastIndexOf(' ') + 1)).toList();
        // The jig's first beat: melody 12, then the drone's 0+7.
        assertEquals(List.of("1.00", "0.50", "0.75"), notes.subList(0, 3));
    }

    @Test
    void songLinesReadNotesRestsAndBarsAndRefuseTheRest() {
        // In " 0+2+4 . | 24 " the chord, the rest and the single note make three beats, and the
        // bar line adds none; asking past the last beat gives an empty array.
        Songs.Song song = song("4", " 0+2+4 . | 24 ").result().orElseThrow();
        Songs.Part part = song.forRole(Songs.Role.MELODY);
        assertEquals(3, song.beats());
        assertArrayEquals(new int[] {0, 2, 4}, part.on(0));
        assertEquals(0, part.on(1).length);
        assertArrayEquals(new int[] {24}, part.on(2));
        assertEquals(0, part.on(3).length);
        // Each bad token is named in the message: a leading plus, trailing letters, and notes
        // outside 0 to 24.
        assertTrue(error("6", "1 +4").contains("'+4' is not a note"));
        assertTrue(error("6", "1 2x").contains("'2x' is not a note"));
        assertTrue(error("6", "25").contains("note 25 is outside 0..24"));
        assertTrue(error("6", "-1").contains("note -1 is outside 0..24"));
        // A line holding only a bar line has no beats and is refused.
        assertTrue(error("6", " | ").contains("a part with nothing in it"));
        // Tempos 3 and 41 are both refused, while 4 and 6 parse elsewhere in this test.
        assertTrue(song("3", "1").result().isEmpty() && song("41", "1").result().isEmpty());
    }

    /**
     * resultOrPartial hands the error message to the consumer, so the returned string is empty
     * when parsing succeeds.
     */
    private static String error(String tempo, String line) {
        StringBuilder said = new StringBuilder();
        song(tempo, line).resultOrPartial(said::append);
        return said.toString();
    }

    /**
     * Builds a song JSON with the given tempo and a single melody part holding line.
     */
    private static DataResult<Songs.Song> song(String tempo, String line) {
        return Songs.Song.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(
                "{\"tempo\": " + tempo + ", \"parts\": [{\"role\": \"melody\", \"line\": \"" + line + "\"}]}"));
    }
}
