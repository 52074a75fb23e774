/*
 * Drives each /inns subcommand through the server's command dispatcher, just as a typed command
 * would run. Each run builds a command source placed at a chosen block with a chosen permission
 * level, and collects every feedback line into `said`. The tests then check the returned count and
 * look for text fragments in those lines. Most runs start from the default spot inside the inn at
 * level 2. Others move the source far away or out onto the street, or drop to level 0 or 1, to
 * reach the refusals. Some tests tick the server first so the inn's folk are in place before a
 * command reads them.
 */
package net.jalvoto.rpgvillagers.command;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import example.InnVillage;
import net.minecraft.class_1646;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2533;
import net.minecraft.class_2561;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 4 to 9: the /inns commands, run as the game runs them, with their refusals and branches. */
class InnsCommandTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own fixture world
     * and server.
     */
    final InnVillage v = new InnVillage(Path.of("example/pack"));
    /**
     * Holds the feedback of the latest run only, because run clears it before dispatching.
     */
    final List<String> said = new ArrayList<>();
    /** The bar's post, the flap's hatch, the stage's note block and post, in the fixture's inn. */
    final class_2338 post = v.at(6, 1, 1), hatch = v.at(5, 1, 2), note = v.at(1, 1, 3), stagePost = v.at(1, 1, 2);

    /**
     * Stops the server after every test so state kept per server does not leak into the next test.
     */
    @AfterEach
    void stop() {
        v.server.stop();
    }

    @Test
    void hereReportsTheInnItsBarStageAndFolk() throws Exception {
        // A found inn returns 1; the lines that follow report the bar's post and floor height, the
        // stage's note block and post, and three villagers counted in and around the inn.
        assertEquals(1, run("inns here"));
        assertSaid("inn " + v.inn.method_35415() + "," + v.inn.method_35416() + "," + v.inn.method_35417() + " to ");
        assertSaid("  bar: post " + post.method_23854() + ", floor y=" + post.method_10264());
        assertSaid("  stage: note block " + note.method_23854() + ", post " + stagePost.method_23854());
        assertSaid("  villagers in and around it: 3");
        assertSaid("the Innkeeper");
        assertSaid("flap: " + hatch.method_23854() + ", from ");
        assertSaid("would show a guest to: stops at ");
    }

    @Test
    void roomsListsEveryBedTheKeeperCanShow() throws Exception {
        // The count returned is the number of beds, two here, which agrees with the closing
        // rooms=2 shown=2 line.
        assertEquals(2, run("inns rooms"));
        assertSaid("bed " + v.at(5, 1, 7).method_23854() + ": stops at ");
        assertSaid("bed " + v.at(7, 1, 7).method_23854() + ": stops at ");
        assertSaid("  rooms=2 shown=2");
    }

    @Test
    void barKeepsOthersOffAndItsWordsMoveFolk() throws Exception {
        // Ticking first lets the innkeeper reach his post, so the report can say he is behind the
        // bar with two others kept off.
        v.server.runTicks(100);
        assertEquals(0, run("inns bar"));
        assertSaid("4 square(s) behind it");
        assertSaid("  innkeeper behind it, way out to ");
        assertSaid("  kept off: others=2 reach the post=0");
        // tempt draws the others to the post; the bar keeps them in front of it.
        assertEquals(0, run("inns bar tempt"));
        // Sixty ticks give the tempted villagers time to walk up; the brief then expects none of
        // them behind the bar or on top of it.
        v.server.runTicks(60);
        assertEquals(0, run("inns bar brief"));
        assertSaid("brief: keeper=behind it flap=shut others=2 behind=0 on top=0");
        assertTrue(v.regular.method_24515().method_10262(post) <= 4, "the regular came up to the bar");
        // out sends the keeper through his flap, which he lifts; home sends him back to his post.
        run("inns bar out");
        // Two ticks are enough for the keeper to reach the hatch, whose open property is read
        // next.
        v.server.runTicks(2);
        assertTrue(v.level.method_8320(hatch).method_11654(class_2533.field_11631));
        run("inns bar home");
        // After home, the memory read here must hold a target whose position is exactly the bar's
        // post.
        assertEquals(post, v.innkeeper.method_18868().method_18904(class_4140.field_18445).map(class_4142::getPos).orElse(null));
        // still stops everybody in the inn.
        run("inns bar tempt");
        // Tempting sets that same memory on the regular, so the later check shows that still
        // really cleared something.
        assertTrue(v.regular.method_18868().method_18904(class_4140.field_18445).isPresent());
        run("inns bar still");
        // Still must leave both memories empty on all three villagers: innkeeper, musician and
        // regular.
        for (class_1646 villager : List.of(v.innkeeper, v.musician, v.regular))
            assertTrue(villager.method_18868().method_18904(class_4140.field_18445).isEmpty()
                    && villager.method_18868().method_18904(class_4140.field_18449).isEmpty());
    }

    @Test
    void stageIsTheMusiciansAndItsWordsReport() throws Exception {
        // A longer warm-up than the bar test, so the musician is already standing at the stage
        // post when it is reported.
        v.server.runTicks(160);
        assertEquals(0, run("inns stage"));
        assertSaid("the musician stands at " + stagePost.method_23854() + ", and 4 square(s) are theirs");
        assertSaid("  " + note.method_10084().method_23854() + ", the top of the note block");
        assertSaid("  bothering the musician: 0 of 2");
        // Tempt draws the two others toward the stage; the brief after sixty ticks expects none of
        // them on it or bothering the musician.
        assertEquals(0, run("inns stage tempt"));
        v.server.runTicks(60);
        assertEquals(0, run("inns stage brief"));
        assertSaid("brief: musician=on it others=2 on the stage=0 looking at them=0 heads turned=0 coming to them=0");
        assertTrue(v.regular.method_24515().method_10262(stagePost) <= 2, "the regular came up to the stage");
    }

    @Test
    void jobsListsWorkstationsAndRefuseTakesThemOff() throws Exception {
        // Five workstations are offered, and four of the listed lines are butcher ones.
        assertEquals(5, run("inns jobs"));
        assertEquals(4, said.stream().filter(line -> line.startsWith("  minecraft:butcher at ")).count());
        // Refusing returns 0 and marks all five refused, so a second listing finds none left.
        assertEquals(0, run("inns jobs refuse"));
        assertSaid("  jobs: offered=5 refused=5 working here=0");
        assertEquals(0, run("inns jobs"));
    }

    @Test
    void probeMeasuresVillagesForOperatorsOnly() throws Exception {
        // The probe counts villages by type; plains finds its one village with an inn, and taiga
        // finds no village.
        assertEquals(1, run("inns probe"));
        assertSaid("probing 8 village(s) of each of 5 types");
        assertSaid("  village_plains   villages= 1 inns= 1 (100%)");
        assertSaid("  village_taiga    no villages found");
        // The size argument accepts 64 but rejects 0 and 65; the dispatcher throws
        // CommandSyntaxException on both.
        assertEquals(1, run("inns probe 64"));
        assertThrows(CommandSyntaxException.class, () -> run("inns probe 0"));
        assertThrows(CommandSyntaxException.class, () -> run("inns probe 65"));
        // Probe fails at level 1 and here fails at level 0, so probe asks for a higher level than
        // here.
        assertThrows(CommandSyntaxException.class, () -> run("inns probe", v.at(4, 1, 5), 1));
        assertThrows(CommandSyntaxException.class, () -> run("inns here", v.at(4, 1, 5), 0));
    }

    @Test
    void commandsRefuseWithoutAnInnOrFolkNear() throws Exception {
        // far is nowhere near the inn or its folk; street lies outside the inn but within reach of
        // the innkeeper.
        class_2338 far = new class_2338(200, 64, 200), street = new class_2338(4, 64, -3);
        assertEquals(0, run("inns here", far, 2));
        assertSaid("not inside a recognised inn at 200, 64, 200");
        // These three commands look for an innkeeper within 24 blocks of the source and refuse
        // without one.
        for (String command : List.of("inns rooms", "inns bar", "inns bar still")) {
            assertEquals(0, run(command, far, 2));
            assertSaid("no innkeeper within 24 blocks of 200, 64, 200");
        }
        assertEquals(0, run("inns stage", far, 2));
        assertSaid("no musician within 24 blocks");
        // Jobs refuses only when there is neither an inn around the source nor an innkeeper near
        // it.
        assertEquals(0, run("inns jobs", far, 2));
        assertSaid("not inside a recognised inn, and no innkeeper within 24 blocks");
        // Out on the street there is no inn here, but the innkeeper near leads to his.
        assertEquals(0, run("inns here", street, 2));
        assertEquals(5, run("inns jobs", street, 2));
        assertEquals(2, run("inns rooms", street, 2));
        // A counter with a gap is no bar to keep anybody behind; without smokers there is none.
        set(v.at(6, 1, 3));
        assertEquals(0, run("inns bar"));
        assertSaid(": NOT CLOSED IN");
        // With the three smokers cleared too, no bar is found at all.
        for (int[] smoker : new int[][] {{5, 1}, {5, 3}, {7, 3}}) set(v.at(smoker[0], 1, smoker[1]));
        assertEquals(0, run("inns bar"));
        assertSaid("bar: NOT FOUND near the innkeeper");
        set(note);
        assertEquals(0, run("inns stage"));
        assertSaid("stage: NOT FOUND near the musician");
        // The inn itself is still recognised, so here returns 1 and reports bar and stage as not
        // found.
        assertEquals(1, run("inns here"));
        assertSaid("  bar: NOT FOUND");
        assertSaid("  stage: NOT FOUND");
    }

    /**
     * Replaces the block at pos with the default state of class_2246.field_10124; the tests use it
     * to knock counter, smoker and note-block squares out of the inn.
     */
    private void set(class_2338 pos) {
        v.level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /**
     * The default source stands inside the inn at permission level 2.
     */
    private int run(String line) throws CommandSyntaxException {
        return run(line, v.at(4, 1, 5), 2);
    }

    /** Runs a line from a source at a block with a permission level, keeping its feedback. */
    private int run(String line, class_2338 at, int level) throws CommandSyntaxException {
        // Cleared first so that each assertSaid checks this command's output only.
        said.clear();
        // The source sits at the middle of the block's face, x+0.5 and z+0.5 at the block's own y,
        // so its position resolves to that block.
        class_2168 source = new class_2168(v.level, new class_243(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5), level) {
            // Overriding the feedback method turns each message into its plain string and keeps
            // it, so the test can read what the command said.
            @Override
            public void method_9226(Supplier<class_2561> feedback, boolean broadcast) {
                said.add(feedback.get().getString());
            }
        };
        // Returns the command's own result count; parse errors and permission refusals come out as
        // CommandSyntaxException.
        return v.server.getCommandManager().getDispatcher().execute(line, source);
    }

    /**
     * Passes when any kept line contains part as a substring; on failure the message lists every
     * line that was said.
     */
    private void assertSaid(String part) {
        assertTrue(said.stream().anyMatch(line -> line.contains(part)), () -> "no line with '" + part + "' in " + said);
    }
}
