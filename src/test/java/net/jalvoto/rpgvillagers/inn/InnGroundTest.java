/*
 * Checks the ground rules that keep villagers to their own squares at the inn's bar and stage.
 * Each test builds a fresh village and names five squares by offset: behind the bar, the keeper's
 * flap, a counter top, a stage plank and the room's floor. Most checks first tick the server so
 * the bar is read, then stand a mob on a square and ask InnGround.refuses about another. The
 * answers depend on who the mob is and where it stands. One test walks the keeper through his
 * flap. The last bounds the floor behind a bar at sixteen tiles.
 */
package net.jalvoto.rpgvillagers.inn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.InnVillage;
import java.nio.file.Path;
import net.minecraft.class_11;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1439;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2533;
import net.minecraft.class_3341;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InnGroundTest {
    InnVillage village;
    /** Behind the bar, the keeper's flap, a counter top, a stage plank, the room's floor. */
    class_2338 behind, flap, top, plank, floor;

    @BeforeEach
    void start() {
        // Rebuilt before every test so each one starts from the same untouched inn.
        village = new InnVillage(Path.of("example/pack"));
        behind = village.at(6, 1, 2);
        flap = village.at(5, 1, 2);
        top = village.at(6, 2, 3);
        plank = village.at(2, 1, 2);
        floor = village.at(3, 1, 4);
    }

    @AfterEach
    void stop() {
        village.server.stop();
    }

    @Test
    void regularsAreKeptOffTheBarAndTheKeeperPassesHisFlap() {
        // Only after the look pass are the bar's tiles known, so the path check comes after these
        // ticks.
        village.server.runTicks(101); // the look pass reads the bar and publishes its tiles
        // Either no path, or one whose method_21655 is false, counts as the regular being kept off
        // the square behind the bar.
        class_11 way = village.regular.method_5942().method_6348(behind, 0);
        assertFalse(way != null && way.method_21655());
        // Out in the room, the keeper is walked back to his post through the flap, lifting and shutting it.
        village.innkeeper.setPosition(flap.method_10263() - 0.5, flap.method_10264(), flap.method_10260() + 0.5);
        boolean lifted = false;
        // The hatch is open only while he passes, so lifted collects across all 40 ticks and the
        // final check then wants it shut again.
        for (int tick = 0; tick < 40; tick++) {
            village.server.tick();
            lifted |= open(flap);
        }
        assertTrue(lifted);
        assertFalse(open(flap));
        assertEquals(village.at(6, 1, 1), village.innkeeper.method_24515());
        // A regular standing behind the bar stops being held there within 40 ticks.
        stand(village.regular, behind);
        village.server.runTicks(40);
        assertFalse(InnGround.holds(village.regular));
    }

    @Test
    void whoMayStepOnWhichTile() {
        class_2338 deadEnd = village.at(8, 1, 2);
        // A hatch that is not the keeper's flap must be refused to everyone, the keeper included.
        village.level.method_8652(deadEnd, class_2246.OAK_TRAPDOOR.method_9564(), 3); // a hatch in the wall behind the bar
        class_2338 stool = village.at(4, 2, 1), other = village.at(4, 2, 3); // perches on blocks before the counter
        // Planks set under the two perches make them squares a villager can stand on.
        for (class_2338 seat : new class_2338[] {stool, other}) village.level.method_8652(seat.method_10074(), class_2246.OAK_PLANKS.method_9564(), 3);
        village.server.runTicks(101);
        class_1308 regular = stand(village.regular, floor), keeper = stand(village.innkeeper, behind);
        // Seen from the floor, the regular is refused all six squares, while the next floor square
        // stays open.
        for (class_2338 tile : new class_2338[] {behind, flap, top, plank, deadEnd, stool}) assertTrue(refuses(regular, tile));
        assertFalse(refuses(regular, floor.method_10069(0, 0, 1)));
        // Once behind the bar, the regular may move along it and onto the top, but still never
        // through the flap or the dead end.
        stand(regular, behind);
        assertFalse(refuses(regular, behind.method_10069(1, 0, 0)) || refuses(regular, top));
        assertTrue(refuses(regular, flap) && refuses(regular, deadEnd));
        // From a stool the regular may move to the other perch, but not onto the counter or behind
        // the bar.
        stand(regular, stool);
        assertTrue(!refuses(regular, other) && refuses(regular, top) && refuses(regular, behind));
        // Standing on the stage already, the regular may step onto the plank.
        stand(regular, plank.method_10069(0, 0, 1));
        assertFalse(refuses(regular, plank));
        // The keeper passes his flap, his floor and the room, but is kept off the top, the dead
        // end and the stage.
        assertFalse(refuses(keeper, flap) || refuses(keeper, behind) || refuses(keeper, plank.method_10069(0, 0, 3)));
        assertTrue(refuses(keeper, top) && refuses(keeper, deadEnd) && refuses(keeper, plank));
        // Inside asIfVaulting the keeper's refusal of the counter top is lifted for the check that
        // is passed in.
        assertFalse(InnGround.asIfVaulting(village.innkeeper, () -> refuses(keeper, top)));
        assertTrue(InnGround.isTheirFlap(keeper, flap) && !InnGround.isTheirFlap(regular, flap));
        assertFalse(refuses(stand(village.musician, floor), plank));
        // A golem on the floor is not refused the square behind the bar.
        assertFalse(refuses(stand(new class_1439(class_1299.IRON_GOLEM, village.level), floor), behind));
    }

    @Test
    void theFloorBehindABarHoldsSixteenTilesAtMost() {
        // The first box spans sixteen squares along x and gives sixteen tiles; the second spans
        // seventeen and gives null.
        class_2338 from = new class_2338(0, 64, 20);
        assertEquals(16, Inns.behind(village.level, new class_3341(-15, 64, 20, 0, 64, 20), from).size());
        assertNull(Inns.behind(village.level, new class_3341(-16, 64, 20, 0, 64, 20), from));
    }

    private boolean open(class_2338 pos) {
        return village.level.method_8320(pos).method_11654(class_2533.field_11631);
    }

    /**
     * Unpacks the position into the x, y and z that InnGround.refuses takes.
     */
    private static boolean refuses(class_1308 mob, class_2338 at) {
        return InnGround.refuses(mob, at.method_10263(), at.method_10264(), at.method_10260());
    }

    /**
     * Centres the mob on the square and returns it, so a call can both place a mob and use it.
     */
    private static class_1308 stand(class_1308 mob, class_2338 at) {
        mob.setPosition(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5);
        return mob;
    }
}
