package net.jalvoto.rpgvillagers.inn;

import it.unimi.dsi.fastutil.longs.Long2ByteMap;
import it.unimi.dsi.fastutil.longs.Long2ByteOpenHashMap;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.class_11;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3532;
import net.minecraft.class_3612;
import net.minecraft.class_3988;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_5321;
import net.minecraft.class_9;
import net.jalvoto.rpgdialogue.dialogue.Composure;
import net.jalvoto.rpgdialogue.dialogue.DialogueManager;
import net.jalvoto.rpgvillagers.mixin.TrapDoorBlockAccessor;

import org.jetbrains.annotations.Nullable;

/**
 * The ground of each Inn's bar and stage, as far as the villagers are
 * concerned.
 *
 * <p>Every bar is read into the tiles behind it, the band framing it, the
 * trapdoors in that band, the keeper's flap and the perches beside the
 * counter; every stage into its planks. These are published per level as
 * a tile-kind map that the path filter ({@link #refuses}) consults, so
 * regulars stay off the bar and the innkeeper keeps to it. Each tick the
 * flaps a keeper is about to walk through are lifted and shut again once
 * he is past, and every {@link #TURNED_OUT_EVERY} ticks villagers found on
 * a bar are walked off it to the ground outside.
 */
public final class InnGround {

    /** A tile behind the bar, or on the band framing it. */
    private static final byte BEHIND = 1;
    /** The tile above the counter, on a bar with a flap. */
    private static final byte ON_TOP = 2;
    /** The tile above the counter, on a bar without a flap. */
    private static final byte VAULTED = 3;
    /** The flap's hatch tile. */
    private static final byte FLAP = 4;
    /** A trapdoor in the band framing the bar that is not the flap. */
    private static final byte DEAD_END = 5;
    /** A perch beside the counter. */
    private static final byte STOOL = 6;
    /** A stage plank. */
    private static final byte STAGE = 7;
    /** How many tiles the ground behind a perch may reach before it counts
     *  as leading on. */
    private static final int FURNITURE = 8;
    /** How far above a perch the ground behind it may climb before it
     *  counts as leading on. */
    private static final int CLIMBS = 2;

    /** Ticks an open flap waits for its lifter to get past before it shuts
     *  anyway. */
    private static final int SHUT_BY = 200;

    /** Ticks between sweeps of villagers off the bars ({@link #tick}). */
    private static final int TURNED_OUT_EVERY = 20;

    /** How far past the hatch's centre, in blocks, the lifter must be before
     *  the flap shuts behind him. */
    private static final double CLEAR_OF_IT = 0.5;

    /**
     * A bar's ground as read: the tiles behind the counter ({@code floor}),
     * the band framing them one tile out ({@code edge}), the trapdoors in
     * that band other than the flap ({@code hatches}), the keeper's flap if
     * there is one, the ground the bar's villagers are sent to
     * ({@code outside}) and the perches beside the counter ({@code stools}).
     */
    public record Ground(
            Set<class_2338> floor,
            Set<class_2338> edge,
            Set<class_2338> hatches,
            @Nullable Inns.Flap flap,
            @Nullable class_2338 outside,
            Set<class_2338> stools) {

        /** Whether feet at {@code at} stand on the counter's top. */
        public boolean isOnTop(class_2338 at) {
            // Edge tiles are the counter at floor height, so feet on top stand one tile above
            // them.
            return edge.contains(at.method_10074());
        }

        /** The keeper's flap, if the bar has one. */
        @Override
        @Nullable
        public Inns.Flap flap() {
            return flap;
        }

        /** Where villagers on the bar are sent, if anywhere. */
        @Override
        @Nullable
        public class_2338 outside() {
            return outside;
        }
    }

    /** Every bar on record, by level and the Inn's corner. */
    private static final Map<class_5321<class_1937>, Map<class_2338, Ground>> grounds = new HashMap<>();
    /** Every stage's planks on record, by level and the Inn's corner. */
    private static final Map<class_5321<class_1937>, Map<class_2338, Set<class_2338>>> stages = new HashMap<>();
    /** The keeper currently being judged as if he were vaulting the counter
     *  ({@link #asIfVaulting}). */
    private @Nullable static volatile UUID vaulting;

    /** The level and Inn corner a keeper works at. */
    private record Kept(class_5321<class_1937> where, class_2338 corner) {}

    /** The published tile kinds, by level. */
    private static volatile Map<class_5321<class_1937>, Long2ByteMap> squares = Map.of();

    /** Where each keeper works, by the keeper's UUID. */
    private static final Map<UUID, Kept> keepers = new HashMap<>();

    /** An open flap's watcher: who lifted it, in which level, and which way
     *  he has to get past it. */
    private static final class Lifted {
        private final class_5321<class_1937> where;
        private final UUID who;
        private final class_2350 way;
        private int waited;

        private Lifted(class_5321<class_1937> where, UUID who, class_2350 way) {
            this.where = where;
            this.who = who;
            this.way = way;
        }
    }

    /** The flaps a keeper has lifted, by their hatch. */
    private static final Map<class_2338, Lifted> lifted = new HashMap<>();

    private InnGround() {}

    /**
     * Whether a merchant may not path onto the tile at {@code x, y, z}.
     * Stage planks are the musician's, or open to whoever already stands on
     * them. The innkeeper keeps off the dead-end trapdoors, and off the
     * counter's top unless vaulting or preoccupied. Everyone else keeps off
     * the flap and the dead ends, and onto the rest depending on where they
     * stand now.
     */
    public static boolean refuses(class_1308 mob, int x, int y, int z) {
        // Read the volatile snapshot once so a concurrent publish cannot change the map mid-call.
        Map<class_5321<class_1937>, Long2ByteMap> all = squares;
        if (all.isEmpty()) return false;
        Long2ByteMap square = all.get(mob.method_37908().method_27983());
        if (square == null) return false;
        // This key must pack the coordinates the same way publish does with method_10063, or no
        // tile will ever match.
        byte role = square.get(class_2338.method_10064(x, y, z));
        // A missing key reads as 0, so 0 means no published kind here.
        if (role == 0) return false;
        // Only merchants are ever refused; anyone else walks the bar freely.
        if (!(mob instanceof class_3988)) return false;
        // A non-musician already on a plank may keep moving over the stage.
        if (role == STAGE) return !Inns.is(mob, Inns.MUSICIAN) && standingIn(square, mob) != STAGE;
        if (Inns.is(mob, Inns.INNKEEPER)) {
            // && binds tighter than ||, so dead-end trapdoors are always refused, the flapped
            // counter's top only when he is neither vaulting nor preoccupied, and every other
            // kind, VAULTED included, is open to him.
            return role == DEAD_END || role == ON_TOP && !mob.method_5667().equals(vaulting)
                    && !Composure.isPreoccupied(mob);
        }
        if (role == FLAP || role == DEAD_END) return true;
        return switch (standingIn(square, mob)) {
            case 0 -> true; // coming onto the bar from off it
            case BEHIND -> false; // already on the bar, free to move about it
            case STOOL -> role != STOOL; // from a perch, only to another perch
            case STAGE -> true;
            // From the counter's top, a flap or a dead end, only back onto BEHIND tiles.
            default -> role == BEHIND;
        };
    }

    /** Runs {@code asking} with {@code keeper} judged as vaulting the
     *  counter, so its top is open to him. */
    static <T> T asIfVaulting(class_1646 keeper, Supplier<T> asking) {
        // A single shared field: only one keeper is judged vaulting at a time. The finally clears
        // it even when asking throws, so the top never stays open.
        vaulting = keeper.method_5667();
        try {
            return asking.get();
        } finally {
            vaulting = null;
        }
    }

    /** Whether {@code at} is a flap's hatch and {@code mob} an innkeeper. */
    public static boolean isTheirFlap(class_1308 mob, class_2338 at) {
        Map<class_5321<class_1937>, Long2ByteMap> all = squares;
        if (all.isEmpty()) return false;
        Long2ByteMap square = all.get(mob.method_37908().method_27983());
        return square != null
                && square.get(at.method_10063()) == FLAP
                && Inns.is(mob, Inns.INNKEEPER);
    }

    /** Whether the entity stands on any published tile, bar or stage. */
    public static boolean holds(class_1297 entity) {
        Long2ByteMap square = squares.get(entity.method_37908().method_27983());
        return square != null && standingIn(square, entity) != 0;
    }

    /**
     * Whether the entity stands on a bar's tiles rather than a stage
     * ({@link #turnOut}). */
    private static boolean onTheBar(class_1297 entity) {
        Long2ByteMap square = squares.get(entity.method_37908().method_27983());
        if (square == null) return false;
        byte role = standingIn(square, entity);
        return role != 0 && role != STAGE;
    }

    /**
     * The kind of tile the entity stands in, falling back to the tile below
     * its feet.
     */
    private static byte standingIn(Long2ByteMap square, class_1297 entity) {
        class_2338 node = nodeOf(entity);
        byte role = square.get(node.method_10063());
        // The feet's own tile wins; the tile below is only read when the feet's tile has no kind.
        return role != 0 ? role : square.get(node.method_10074().method_10063());
    }

    /**
     * Reads and records the Inn's bar and stage, republishing and
     * rechecking the paths inside when either changed. Returns the bar's
     * ground, or {@code null} when there is none.
     */
    @Nullable
    public static Ground survey(class_3218 level, class_3341 inn, @Nullable Inns.Bar bar, @Nullable Inns.Stage stage) {
        class_2338 corner = cornerOf(inn);
        Ground ground = bar == null ? null : read(level, inn, bar.post());
        Set<class_2338> boards = stage == null ? null : Inns.stageFloor(level, inn, stage);
        Map<class_2338, Ground> bars = grounds.computeIfAbsent(level.method_27983(), where -> new HashMap<>());
        Map<class_2338, Set<class_2338>> corners = stages.computeIfAbsent(level.method_27983(), where -> new HashMap<>());
        Ground wasBar = ground == null ? bars.remove(corner) : bars.put(corner, ground);
        Set<class_2338> wasStage = boards == null ? corners.remove(corner) : corners.put(corner, boards);
        // Both sides are compared by equality, so resurveying an unchanged bar and stage neither
        // republishes nor stops anyone's path.
        if (!Objects.equals(wasBar, ground) || !Objects.equals(wasStage, boards)) {
            publish();
            // When both bar and stage are gone, paths are not rechecked.
            if (ground != null || boards != null) thinkAgain(level, inn);
        }
        return ground;
    }

    /**
     * Stops the navigation of every merchant in the Inn whose remaining
     * path crosses a tile {@link #refuses} now turns them away from.
     */
    private static void thinkAgain(class_3218 level, class_3341 inn) {
        for (class_3988 walker : level.method_18467(class_3988.class, class_238.method_19316(inn))) {
            class_11 path = walker.method_5942().method_6345();
            if (path == null || path.method_46()) continue;
            // Only the nodes from the next one to the end are checked; nodes already walked are
            // ignored.
            for (int index = path.method_39(); index < path.method_38(); index++) {
                class_9 step = path.method_40(index);
                if (refuses(walker, step.field_40, step.field_39, step.field_38)) {
                    // Stopping navigation makes the merchant plan afresh under the new kinds.
                    walker.method_5942().method_6340();
                    break;
                }
            }
        }
    }

    /** Records the Inn the keeper works at. */
    public static void keptBy(class_3218 level, class_3341 inn, class_1646 keeper) {
        // A keeper records one Inn; registering him again replaces the old one.
        keepers.put(keeper.method_5667(), new Kept(level.method_27983(), cornerOf(inn)));
    }

    private static class_2338 cornerOf(class_3341 inn) {
        // This corner keys grounds, stages and keepers alike, so every use must derive it the same
        // way.
        return new class_2338(inn.method_35415(), inn.method_35416(), inn.method_35417());
    }

    /**
     * Reads a bar's ground from its post: the tiles behind it, the band
     * framing them, the trapdoors in that band, the flap, the ground outside
     * and the perches. {@code null} when there is no floor behind the bar.
     */
    @Nullable
    public static Ground read(class_3218 level, class_3341 inn, class_2338 post) {
        Set<class_2338> floor = Inns.behind(level, inn, post);
        if (floor == null) return null;
        Inns.Flap flap = Inns.flapIn(level, inn, floor);
        Set<class_2338> edge = new LinkedHashSet<>();
        Set<class_2338> hatches = new LinkedHashSet<>();
        for (class_2338 at : floor) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    class_2338 beside = at.method_10069(dx, 0, dz);
                    if (floor.contains(beside)) continue;
                    // Diagonal neighbours only join the band where they cannot be stood on.
                    if (dx != 0 && dz != 0 && Inns.standable(level, inn, beside)) continue;
                    edge.add(beside);
                    // Every trapdoor in the band except the flap's hatch becomes a dead end.
                    if (level.method_8320(beside).method_26204() instanceof class_2533
                            && (flap == null || !beside.equals(flap.hatch()))) {
                        hatches.add(beside);
                    }
                }
            }
        }
        // Immutable copies, so a Ground never changes once read. Without a flap, villagers are
        // sent across the counter instead.
        return new Ground(Set.copyOf(floor), Set.copyOf(edge), Set.copyOf(hatches),
                flap, flap != null ? flap.room() : across(level, inn, floor, edge),
                Set.copyOf(stools(level, inn, floor, edge)));
    }

    /**
     * The perches beside the counter: standable tiles next to the top of an
     * edge tile, off the bar, whose ground behind does not lead on
     * ({@link #leadsOn}).
     */
    private static Set<class_2338> stools(class_3218 level, class_3341 inn, Set<class_2338> floor, Set<class_2338> edge) {
        Set<class_2338> stools = new LinkedHashSet<>();
        for (class_2338 at : edge) {
            class_2338 top = at.method_10084();
            // Needs two blocks of air above the counter.
            if (!level.method_8320(top).method_26215() || !level.method_8320(top.method_10084()).method_26215()) continue;
            for (class_2350 way : class_2350.class_2353.field_11062) {
                class_2338 perch = top.method_10093(way);
                // A perch whose ground is itself part of the bar is skipped.
                if (edge.contains(perch.method_10074()) || floor.contains(perch.method_10074())) continue;
                if (!Inns.standable(level, inn, perch)) continue;
                if (leadsOn(level, inn, perch, floor, edge)) continue;
                stools.add(perch.method_10062());
            }
        }
        return stools;
    }

    /**
     * Whether the standable ground reachable from {@code perch}, off the
     * bar and never below it, climbs {@link #CLIMBS} or more above it or
     * reaches {@link #FURNITURE} tiles.
     */
    private static boolean leadsOn(class_3218 level, class_3341 inn, class_2338 perch, Set<class_2338> floor, Set<class_2338> edge) {
        Set<class_2338> reached = new HashSet<>();
        Deque<class_2338> todo = new ArrayDeque<>();
        reached.add(perch);
        todo.add(perch);
        while (!todo.isEmpty()) {
            class_2338 at = todo.poll();
            for (class_2350 way : class_2350.class_2353.field_11062) {
                // one step up, level or down at a time
                for (int up = -1; up <= 1; up++) {
                    class_2338 next = at.method_10093(way).method_10086(up);
                    // The same column at the height just under the perch; ground over the bar's
                    // footprint never counts, at any height.
                    class_2338 column = next.method_33096(perch.method_10264() - 1);
                    // Nothing below the perch is followed.
                    if (next.method_10264() < perch.method_10264() || edge.contains(column) || floor.contains(column)) continue;
                    if (reached.contains(next) || !Inns.standable(level, inn, next)) continue;
                    // Checked before adding, so up to eight tiles with the perch may be reached; a
                    // ninth, or any tile two above the perch (e.g. y=66 for a perch at 64), leads
                    // on. Steps climb one at a time, so that needs a tile at 65 first.
                    if (next.method_10264() >= perch.method_10264() + CLIMBS || reached.size() >= FURNITURE) return true;
                    reached.add(next.method_10062());
                    todo.add(next.method_10062());
                }
            }
        }
        return false;
    }

    /**
     * For a bar without a flap, the first standable tile across the
     * counter from the floor behind it, with air above the counter.
     */
    @Nullable
    private static class_2338 across(class_3218 level, class_3341 inn, Set<class_2338> floor, Set<class_2338> edge) {
        for (class_2338 behind : floor) {
            for (class_2350 way : class_2350.class_2353.field_11062) {
                class_2338 counter = behind.method_10093(way);
                class_2338 beyond = counter.method_10093(way);
                if (!edge.contains(counter) || !level.method_8320(counter.method_10084()).method_26215()) continue;
                if (floor.contains(beyond) || !Inns.standable(level, inn, beyond)) continue;
                // The first match wins, so with several candidates the result follows the floor's
                // iteration order.
                return beyond.method_10062();
            }
        }
        return null;
    }

    /**
     * Sends the villagers standing on the bar, other than innkeepers, to
     * the ground outside it, unless they are sleeping, busy, in dialogue,
     * or it is night and they have a home.
     */
    private static void turnOut(class_3218 level, Ground ground) {
        // A bar with nowhere outside is never swept.
        if (ground.outside() == null) {
            return;
        }
        // An empty edge gives no box, and nothing is swept.
        class_3341 bar = class_3341.method_35411(ground.edge()).orElse(null);
        if (bar == null) return;
        for (class_1646 villager : level.method_8390(class_1646.class,
                class_238.method_19316(bar).method_1009(1.0, 0.0, 1.0).method_1012(0.0, 2.0, 0.0),
                found -> !Inns.is(found, Inns.INNKEEPER))) {
            if (!onTheBar(villager)) continue;
            if (villager.method_6113() || villager.method_18009() || Composure.isPreoccupied(villager)) continue;
            if (DialogueManager.speakingTo(villager) != null) continue;
            if (level.method_23886() && villager.method_18868().method_18896(class_4140.field_18438)) continue;
            villager.method_18868().method_18878(class_4140.field_18445,
                    new class_4142(ground.outside(), InnFolk.AMBLE, 1));
        }
    }

    /** Rebuilds the published tile kinds from every bar and stage on
     *  record. */
    private static void publish() {
        // Built aside and swapped in whole, so readers of squares never see a half-built map.
        Map<class_5321<class_1937>, Long2ByteMap> fresh = new HashMap<>();
        Set<class_5321<class_1937>> worlds = new LinkedHashSet<>(grounds.keySet());
        worlds.addAll(stages.keySet());
        worlds.forEach(where -> {
            Long2ByteOpenHashMap kinds = new Long2ByteOpenHashMap();
            for (Set<class_2338> boards : stages.getOrDefault(where, Map.of()).values()) {
                // Stages go first, so any bar kind written later overrides a plank on the same
                // tile.
                for (class_2338 at : boards) kinds.put(at.method_10063(), STAGE);
            }
            for (Ground ground : grounds.getOrDefault(where, Map.of()).values()) {
                byte top = ground.flap() != null ? ON_TOP : VAULTED;
                for (class_2338 at : ground.floor()) kinds.put(at.method_10063(), BEHIND);
                for (class_2338 at : ground.edge()) {
                    kinds.put(at.method_10063(), ground.hatches().contains(at) ? DEAD_END : BEHIND);
                    kinds.put(at.method_10084().method_10063(), top);
                }
                if (ground.flap() != null) {
                    // The flap overrides the BEHIND or DEAD_END its hatch got from the edge pass.
                    kinds.put(ground.flap().hatch().method_10063(), FLAP);
                }
                // Perches are written last and override any kind already there.
                for (class_2338 at : ground.stools()) kinds.put(at.method_10063(), STOOL);
            }
            // Levels with no tiles are left out, so lookups there find nothing and refuse nothing.
            if (!kinds.isEmpty()) fresh.put(where, kinds);
        });
        squares = Map.copyOf(fresh);
    }

    /** Per-level tick: shut the flaps left open behind a keeper, turn
     *  villagers off the bars, and lift the flaps keepers are walking
     *  into. */
    static void tick(class_3218 level) {
        shutBehind(level);
        // Sweeps run on game-time multiples of TURNED_OUT_EVERY, e.g. at ticks 0, 20, 40.
        if (level.method_8510() % TURNED_OUT_EVERY == 0L) {
            grounds.getOrDefault(level.method_27983(), Map.of()).values().forEach(ground -> turnOut(level, ground));
        }
        if (keepers.isEmpty()) return;
        for (Map.Entry<UUID, Kept> entry : keepers.entrySet()) {
            Kept kept = entry.getValue();
            if (!kept.where().equals(level.method_27983())) continue;
            Ground ground = grounds.getOrDefault(kept.where(), Map.of()).get(kept.corner());
            if (ground == null || ground.flap() == null) continue;
            // Keepers not loaded in this level, or dead, are skipped but stay on record.
            if (!(level.method_14190(entry.getKey()) instanceof class_1646 keeper) || !keeper.method_5805()) continue;
            mindTheFlap(level, keeper, ground.flap());
        }
    }

    /** Lifts the flap when its hatch is the keeper's next or following
     *  path node. */
    private static void mindTheFlap(class_3218 level, class_1646 keeper, Inns.Flap flap) {
        class_11 path = keeper.method_5942().method_6345();
        if (path == null || path.method_46()) return;
        class_2338 hatch = flap.hatch();
        int next = path.method_39();
        // Clamped to the final node: with the next node at 4 and five nodes, only node 4 is
        // checked.
        int last = Math.min(path.method_38() - 1, next + 1);
        for (int index = next; index <= last; index++) {
            class_9 step = path.method_40(index);
            if (step.field_40 == hatch.method_10263() && step.field_39 == hatch.method_10264() && step.field_38 == hatch.method_10260()) {
                lift(level, keeper, flap);
                return;
            }
        }
    }

    /** Opens an unpowered flap for the keeper and records which way he has
     *  to pass it, measured from the side he stands on now. */
    private static void lift(class_3218 level, class_1646 keeper, Inns.Flap flap) {
        class_2338 hatch = flap.hatch();
        class_2680 state = level.method_8320(hatch);
        // Powered or non-trapdoor hatches are left alone, so nothing is recorded for them.
        if (!(state.method_26204() instanceof class_2533) || state.method_11654(class_2533.field_11629)) return;
        Lifted already = lifted.get(hatch);
        // A repeat lift by the same keeper keeps his first direction and wait count; only a
        // different lifter resets them.
        if (already == null || !already.who.equals(keeper.method_5667())) {
            // The way out points from the hatch to the flap's room; when no direction comes of
            // that offset the flap is left shut.
            class_2350 out = class_2350.method_50026(flap.room().method_10263() - hatch.method_10263(), 0, flap.room().method_10260() - hatch.method_10260());
            if (out == null) return;
            // Offset from the hatch centre along out; below zero he is on the hatch's inner side
            // and must pass outward, otherwise back inward. Example: hatch x=10, out east, keeper
            // at x=9.3 gives -1.2, so he counts as past once x exceeds 11.0.
            double side = (keeper.method_23317() - (hatch.method_10263() + 0.5)) * out.method_10148()
                    + (keeper.method_23321() - (hatch.method_10260() + 0.5)) * out.method_10165();
            lifted.put(hatch.method_10062(), new Lifted(level.method_27983(), keeper.method_5667(),
                    side < 0.0 ? out : out.method_10153()));
        }
        // Only swings a shut flap; one already open keeps its record and is not swung again.
        if (!state.method_11654(class_2533.field_11631)) swing(level, hatch, state, true);
    }

    /** Opens or shuts the trapdoor, scheduling a water tick when it is
     *  waterlogged, and plays its sound. */
    private static void swing(class_3218 level, class_2338 hatch, class_2680 state, boolean open) {
        class_2680 swung = state.method_11657(class_2533.field_11631, open);
        // Flag 2 sends the change to clients without a neighbour update.
        level.method_8652(hatch, swung, 2);
        // A waterlogged hatch needs a fresh water tick so the water reacts to the new state.
        if (swung.method_11654(class_2533.field_11626)) {
            level.method_39281(hatch, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        ((TrapDoorBlockAccessor) state.method_26204()).rpg_villagers$playSound(null, level, hatch, open);
    }

    /** Shuts each lifted flap once its lifter is past it or it has waited
     *  {@link #SHUT_BY} ticks, and nobody stands in the hatch; forgets flaps
     *  that are gone, shut or powered. */
    private static void shutBehind(class_3218 level) {
        if (lifted.isEmpty()) return;
        // Iterates a copy, so removing entries inside the loop is allowed.
        for (Map.Entry<class_2338, Lifted> entry : List.copyOf(lifted.entrySet())) {
            Lifted flap = entry.getValue();
            // Each level's tick handles only the flaps lifted in that level.
            if (!flap.where.equals(level.method_27983())) continue;
            class_2338 hatch = entry.getKey();
            class_2680 state = level.method_8320(hatch);
            // A flap that is gone, was shut by something else or is powered is forgotten without
            // swinging.
            if (!(state.method_26204() instanceof class_2533)
                    || !state.method_11654(class_2533.field_11631) || state.method_11654(class_2533.field_11629)) {
                lifted.remove(hatch);
                continue;
            }
            // Counts only ticks during which the flap is seen still open in its level.
            flap.waited++;
            // Shuts once the lifter is past, or after SHUT_BY ticks regardless of him.
            if (!pastIt(level.method_14190(flap.who), hatch, flap.way) && flap.waited < SHUT_BY) continue;
            // Any living entity inside the hatch keeps it open, even past the timeout; waited
            // keeps growing meanwhile.
            if (!level.method_18467(class_1309.class, new class_238(hatch)).isEmpty()) continue;
            swing(level, hatch, state, false);
            lifted.remove(hatch);
        }
    }

    /** Whether the lifter is more than {@link #CLEAR_OF_IT} past the hatch
     *  along {@code way}; a missing or dead lifter counts as past. */
    private static boolean pastIt(@Nullable class_1297 who, class_2338 hatch, class_2350 way) {
        if (who == null || !who.method_5805()) return true;
        double along = (who.method_23317() - (hatch.method_10263() + 0.5)) * way.method_10148()
                + (who.method_23321() - (hatch.method_10260() + 0.5)) * way.method_10165();
        // Strictly more than half a block past the centre, i.e. clear of the hatch's far face.
        return along > CLEAR_OF_IT;
    }

    /** The tile an entity stands in, rounding its height to the nearest
     *  block. */
    private static class_2338 nodeOf(class_1297 entity) {
        // Adding 0.5 before flooring rounds: feet at 64.4 give 64, at 64.5 or 64.9 give 65.
        return new class_2338(entity.method_31477(), class_3532.method_15357(entity.method_23318() + 0.5), entity.method_31479());
    }


    /** Forgets every bar, stage, keeper and lifted flap. */
    static void clear() {
        grounds.clear();
        stages.clear();
        keepers.clear();
        lifted.clear();
        // The empty snapshot lets refuses and isTheirFlap return at once.
        squares = Map.of();
    }

}
