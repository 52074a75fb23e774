package net.jalvoto.rpgvillagers.inn;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_10;
import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_2760;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3695;
import net.minecraft.class_3781;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_3790;
import net.minecraft.class_4309;
import net.minecraft.class_5321;
import net.minecraft.class_5497;
import net.minecraft.class_6880;
import net.minecraft.class_7045;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import net.jalvoto.rpgvillagers.RpgVillagers;
import net.jalvoto.rpgvillagers.mixin.SinglePoolElementAccessor;
import net.jalvoto.rpgvillagers.mixin.TrapDoorBlockAccessor;

import org.jetbrains.annotations.Nullable;

/**
 * The inns added to villages: which template goes into which village pool, and how the
 * stage, the bar and the rooms of a placed inn are found again in the world.
 *
 * <h3>{@code data/<ns>/inns/*.json}, a list per file</h3>
 *
 * <pre>
 * [
 *   {
 *     "pool": "minecraft:village/plains/houses",
 *     "structure": "my_pack:inn_plains",
 *     "processors": "minecraft:village_plains",
 *     "weight": 4
 *   }
 * ]
 * </pre>
 *
 * <ul>
 *   <li>{@code pool} — the pool the structure is appended to.</li>
 *   <li>{@code structure} — the template of the inn.</li>
 *   <li>{@code processors} — a processor list to place it with. Optional.</li>
 *   <li>{@code weight} — 1..150, default 4.</li>
 * </ul>
 */
public final class Inns {
    private Inns() {}

    /**
     * Caps each scan in reach() at 24 blocks, so reach() returns 0..24.
     */
    private static final int ALCOVE_REACH = 24;

    /** The largest floor that still counts as the space behind a bar. */
    private static final int BEHIND_THE_BAR = 16;

    public static final String INNKEEPER = "rpg_villagers.inn_innkeeper";
    public static final String MUSICIAN = "rpg_villagers.inn_musician";
    public static final String REGULAR = "rpg_villagers.inn_regular";

    private static final List<String> TAGS = List.of(INNKEEPER, MUSICIAN, REGULAR);

    private static final Loader LOADER = new Loader();

    /** The templates of all inns, used to tell an inn piece from any other. */
    private static Set<class_2960> structures = Set.of();

    /**
     * Additions keyed by pool id. Empty until starting() runs, so forPool(...) returns an empty
     * list before then.
     */
    private static Map<class_2960, List<Addition>> forPool = Map.of();

    /** Built once at server start rather than on every village that is generated. */
    private static Map<class_2960, class_3784> elements = Map.of();

    public static final class_2960 ID = RpgVillagers.id("inns");

    private static final class Loader extends class_4309 {
        private static final String DIRECTORY = "inns";

        private List<Addition> additions = List.of();

        private Loader() {
            super(new Gson(), DIRECTORY);
        }

        @Override
        protected void method_18788(Map<class_2960, JsonElement> files, class_3300 resources, class_3695 profiler) {
            var loaded = new ArrayList<Addition>();
            // A file that cannot be read is logged and adds nothing, or only the part the codec
            // could recover. The other files still load.
            files.forEach((id, json) -> Addition.LIST.parse(JsonOps.INSTANCE, json)
                    .resultOrPartial(error -> RpgVillagers.LOGGER.error("Could not read inns {}: {}", id, error))
                    .ifPresent(loaded::addAll));
            // Each reload replaces the whole list. The pool index, template set and elements are
            // rebuilt only by starting(), so a reload after start leaves them as they were.
            additions = List.copyOf(loaded);
            RpgVillagers.LOGGER.info("Loaded {} inn placement(s)", additions.size());
        }
    }

    public static class_3302 loader() {
        return LOADER;
    }

    /** Logs the start-up; the data itself arrives through {@link #loader()}. */
    public static void init() {
        RpgVillagers.LOGGER.info("Initialising village inns");
    }

    /**
     * Indexes the loaded additions by pool and builds their pool elements once, when the
     * server starts and the processor lists are known.
     */
    public static void starting(MinecraftServer server) {
        // Processor lists are looked up in the server's registry. This is why elements are built
        // here and not at resource load.
        class_2378<class_5497> lists = server.method_30611().method_30530(class_7924.field_41247);

        var known = new HashSet<class_2960>();
        var byPool = new HashMap<class_2960, List<Addition>>();
        var built = new HashMap<class_2960, class_3784>();

        for (Addition addition : LOADER.additions) {
            known.add(addition.structure());
            byPool.computeIfAbsent(addition.pool(), pool -> new ArrayList<>()).add(addition);

            // Elements are keyed by template only. If two additions name the same structure, the
            // later one's element, with its processor list, replaces the earlier one for both.
            built.put(addition.structure(), build(lists, addition));
        }

        // The indexes are filled first and swapped in as immutable copies, so readers never see a
        // half-built map.
        structures = Set.copyOf(known);
        forPool = Map.copyOf(byPool);
        elements = Map.copyOf(built);

        RpgVillagers.LOGGER.info("Ready to put an inn into {} kind(s) of village", forPool.size());
    }

    private static class_3784 build(class_2378<class_5497> lists, Addition addition) {
        Optional<class_6880.class_6883<class_5497>> processors = addition.processors()
                .flatMap(id -> lists.method_40264(class_5321.method_29179(class_7924.field_41247, id)));

        // Only a named but unknown list is warned about. An addition with no processors is placed
        // without one silently.
        if (addition.processors().isPresent() && processors.isEmpty()) {
            RpgVillagers.LOGGER.warn("No such processor list as {}, so {} is placed without one",
                    addition.processors().get(), addition.structure());
        }

        // Placed rigid either way, with or without the processor list.
        return processors
                .map(held -> class_3784.method_30426(addition.structure().toString(), held)
                        .apply(class_3785.class_3786.field_16687))
                .orElseGet(() -> class_3784.method_30425(addition.structure().toString())
                        .apply(class_3785.class_3786.field_16687));
    }

    /**
     * A note block in the inn and the free spot next to it where someone stands to play it.
     */
    public record Stage(class_2338 noteBlock, class_2338 post) {}

    /**
     * Returns the first note block, in scan order over the whole bounds, that has a standable spot
     * on some horizontal side. Returns null if there is none. Positions from the scan are made
     * immutable before being kept.
     */
    @Nullable
    public static Stage stageOf(class_3218 level, class_3341 inn) {
        for (class_2338 pos : class_2338.method_10097(
                new class_2338(inn.method_35415(), inn.method_35416(), inn.method_35417()),
                new class_2338(inn.method_35418(), inn.method_35419(), inn.method_35420()))) {
            if (!level.method_8320(pos).method_27852(class_2246.field_10179)) {
                continue;
            }

            class_2350 room = null;
            int longest = -1;

            // The side with the most open space in front of it faces the room.
            for (class_2350 way : class_2350.class_2353.field_11062) {
                int open = reach(level, inn, pos, way);

                // Strict comparison, so on a tie the first direction in iteration order wins.
                if (open > longest) {
                    longest = open;
                    room = way;
                }
            }

            if (room == null) {
                continue;
            }

            // The post is preferred directly opposite the room side, so the player stands with the
            // block between them and the room.
            class_2338 behind = pos.method_10093(room.method_10153());

            if (standable(level, inn, behind)) {
                return new Stage(pos.method_10062(), behind.method_10062());
            }

            // Nothing free behind it: take the free side with the least open space instead.
            class_2338 best = null;
            // Starting at MAX_VALUE means any standable side beats it. Ties again keep the first
            // side found.
            int least = Integer.MAX_VALUE;

            for (class_2350 way : class_2350.class_2353.field_11062) {
                class_2338 side = pos.method_10093(way);

                if (!standable(level, inn, side)) {
                    continue;
                }

                int open = reach(level, inn, pos, way);

                // The least open side is the one most tucked away from the room.
                if (open < least) {
                    least = open;
                    best = side.method_10062();
                }
            }

            if (best != null) {
                return new Stage(pos.method_10062(), best);
            }
        }

        return null;
    }

    /**
     * The blocks of the stage that can be walked on: the top of the note block and the
     * blocks around it that are also next to the post.
     */
    public static Set<class_2338> stageFloor(class_3218 level, class_3341 inn, Stage stage) {
        // The top of the note block is added before the ring around it.
        Set<class_2338> floor = new LinkedHashSet<>();

        class_2338 note = stage.noteBlock();
        class_2338 post = stage.post();

        if (walkable(level, inn, note.method_10084())) {
            floor.add(note.method_10084());
        }

        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2338 beside = note.method_10069(dx, 0, dz);

                if (beside.equals(note)) {
                    continue;
                }

                // Within one step of the post as well as of the note block.
                if (Math.abs(beside.method_10263() - post.method_10263()) > 1
                        || Math.abs(beside.method_10260() - post.method_10260()) > 1) {
                    continue;
                }

                if (walkable(level, inn, beside)) {
                    floor.add(beside.method_10062());
                }
            }
        }

        return Set.copyOf(floor);
    }

    /**
     * Stricter than standable(): the block below needs a non-empty collision shape, and both body
     * blocks must be door-free, fluid-free and passable for land navigation rather than air.
     */
    static boolean walkable(class_3218 level, class_3341 inn, class_2338 at) {
        class_2338 under = at.method_10074();

        return inn.method_14662(at)
                && roomFor(level, at) && roomFor(level, at.method_10084())
                && !level.method_8320(under).method_26220(level, under).method_1110();
    }

    /** Whether a body fits here: no door, no fluid, and passable for land navigation. */
    private static boolean roomFor(class_3218 level, class_2338 at) {
        class_2680 state = level.method_8320(at);

        return !(state.method_26204() instanceof class_2323)
                && state.method_26227().method_15769()
                && state.method_26171(class_10.field_50);
    }

    /** How many standable blocks follow in a row in that direction, up to {@link #ALCOVE_REACH}. */
    private static int reach(class_3218 level, class_3341 inn, class_2338 from, class_2350 way) {
        // 0 when the first block that way is not standable. Never more than ALCOVE_REACH.
        int steps = 0;
        class_2338 at = from.method_10093(way);

        while (steps < ALCOVE_REACH && standable(level, inn, at)) {
            steps++;
            at = at.method_10093(way);
        }

        return steps;
    }

    /**
     * Feet and head must be air and the block below anything but air. It must also lie inside the
     * inn's bounds, so scans never leave the piece.
     */
    static boolean standable(class_3218 level, class_3341 inn, class_2338 at) {
        return inn.method_14662(at)
                && level.method_8320(at).method_26215()
                && level.method_8320(at.method_10084()).method_26215()
                && !level.method_8320(at.method_10074()).method_26215();
    }

    public static List<Addition> forPool(class_2960 pool) {
        return forPool.getOrDefault(pool, List.of());
    }

    /** The element built for the addition at server start, if any. */
    @Nullable
    public static class_3784 elementFor(Addition addition) {
        return elements.get(addition.structure());
    }

    /** Whether the element is a single template from a street pool. */
    public static boolean isStreet(class_3784 element) {
        if (element instanceof class_3781 single) {
            // Only templates given by id are checked. A path such as village/plains/streets/...
            // matches.
            return ((SinglePoolElementAccessor) single).rpg_villagers$template().left()
                    .filter(id -> id.method_12832().contains("/streets/"))
                    .isPresent();
        }

        return false;
    }

    /** A free spot next to the bar block where the innkeeper stands, and its height. */
    public record Bar(class_2338 post, int floor) {}

    @Nullable
    public static Bar barOf(class_3218 level, class_3341 inn) {
        // The first bar block in scan order is used, and its first horizontal side with two air
        // blocks above the inn's ground. The floor below that spot is not checked.
        for (class_2338 pos : class_2338.method_10097(
                new class_2338(inn.method_35415(), inn.method_35416(), inn.method_35417()),
                new class_2338(inn.method_35418(), inn.method_35419(), inn.method_35420()))) {
            if (!level.method_8320(pos).method_27852(class_2246.field_16334)) {
                continue;
            }

            for (class_2350 beside : class_2350.class_2353.field_11062) {
                class_2338 standing = pos.method_10093(beside);

                if (!inn.method_14662(standing)
                        || !level.method_8320(standing).method_26215()
                        || !level.method_8320(standing.method_10084()).method_26215()) {
                    continue;
                }

                // The floor is the y of the standing spot itself, not of the block under it.
                return new Bar(standing.method_10062(), standing.method_10264());
            }
        }

        return null;
    }

    /** A hatch out from behind the bar: the trap door, the spot before it and the spot past it. */
    public record Flap(class_2338 hatch, class_2338 behind, class_2338 room) {}

    /** The floor's height: the bar's own, or two above the bottom of the inn without one. */
    public static int floorOf(class_3341 inn, @Nullable Bar bar) {
        // Example: with no bar and an inn whose lowest y is 60, the floor is 62.
        return bar != null ? bar.floor() : inn.method_35416() + 2;
    }

    /** The way out of the small floor reachable from a spot, through a trap door on its edge. */
    @Nullable
    public static Flap flapOf(class_3218 level, class_3341 inn, class_2338 from) {
        Set<class_2338> floor = behind(level, inn, from);

        return floor == null ? null : flapIn(level, inn, floor);
    }

    /**
     * The standable floor connected to {@code from}, or null if {@code from} is not standable
     * or the floor grows to more than {@link #BEHIND_THE_BAR} blocks.
     */
    @Nullable
    static Set<class_2338> behind(class_3218 level, class_3341 inn, class_2338 from) {
        // Starting on a block that is not standable yields null, not an empty set.
        if (!standable(level, inn, from)) {
            return null;
        }

        Set<class_2338> floor = new LinkedHashSet<>();
        Deque<class_2338> todo = new ArrayDeque<>();

        floor.add(from.method_10062());
        todo.add(from.method_10062());

        // Breadth-first fill over horizontal neighbours at one height only. Steps up or down end
        // the floor.
        while (!todo.isEmpty()) {
            class_2338 at = todo.poll();

            for (class_2350 way : class_2350.class_2353.field_11062) {
                class_2338 beside = at.method_10093(way);

                if (floor.contains(beside) || !standable(level, inn, beside)) {
                    continue;
                }

                // The check happens before adding, so a floor of exactly 16 is accepted. Finding a
                // 17th block returns null, because the space is then too large to be behind a bar.
                if (floor.size() >= BEHIND_THE_BAR) {
                    return null;
                }

                floor.add(beside);
                todo.add(beside);
            }
        }

        return floor;
    }

    @Nullable
    static Flap flapIn(class_3218 level, class_3341 inn, Set<class_2338> floor) {
        // The floor is searched in fill order, starting at from, and the first matching hatch
        // wins.
        for (class_2338 behind : floor) {
            for (class_2350 way : class_2350.class_2353.field_11062) {
                class_2338 hatch = behind.method_10093(way);
                class_2680 state = level.method_8320(hatch);

                // Only a hand-opened trap door in the top half, hinged across the way through.
                if (!(state.method_26204() instanceof class_2533 trapdoor)
                        || !((TrapDoorBlockAccessor) trapdoor).rpg_villagers$type().comp_1471()
                        || state.method_11654(class_2533.field_11625) != class_2760.field_12619
                        || state.method_11654(class_2533.field_11177).method_10166()
                        == way.method_10166()) {
                    continue;
                }

                class_2338 room = hatch.method_10093(way);

                // The spot past the hatch must be outside this floor, so the flap leads out of the
                // enclosed space rather than back into it.
                if (!floor.contains(room) && standable(level, inn, room)) {
                    return new Flap(hatch, behind, room);
                }
            }
        }

        return null;
    }

    /** Whether the entity carries any of the inn tags. */
    public static boolean isFolk(class_1297 entity) {
        for (String tag : TAGS) {
            // Command tags on the entity. Any one of the three is enough.
            if (entity.method_5752().contains(tag)) {
                return true;
            }
        }

        return false;
    }

    /** The innkeeper or the musician. */
    public static boolean isStaff(class_1297 entity) {
        return is(entity, INNKEEPER) || is(entity, MUSICIAN);
    }

    /** Whether this is one specific kind, rather than any of them. */
    public static boolean is(class_1297 entity, String tag) {
        return entity.method_5752().contains(tag);
    }

    /** The bounds of the inn piece a position lies within, if there is one. */
    @Nullable
    public static class_3341 at(class_3218 level, class_2338 pos) {
        // With no inn templates loaded no piece can match, so the structure lookup is skipped.
        if (structures.isEmpty()) {
            return null;
        }

        class_3449 start = level.method_27056().method_57560(pos, class_7045.field_37045);

        // No valid structure start at this position means no village here.
        if (!start.method_16657()) {
            return null;
        }

        for (class_3443 piece : start.method_14963()) {
            // Both checks are needed: the position must be inside this piece's own bounds, and the
            // piece must be a placed inn template.
            if (!piece.method_14935().method_14662(pos) || !(piece instanceof class_3790 placed) || !isInn(placed.method_16644())) {
                continue;
            }

            return piece.method_14935();
        }

        return null;
    }

    /** The village style at a position, read from the template path of the structure's pieces. */
    @Nullable
    public static String styleAt(class_3218 level, class_2338 pos) {
        class_3449 start = level.method_27056().method_57560(pos, class_7045.field_37045);

        if (!start.method_16657()) {
            return null;
        }

        for (class_3443 piece : start.method_14963()) {
            if (!(piece instanceof class_3790 placed) || !(placed.method_16644() instanceof class_3781 single)) {
                continue;
            }

            Optional<class_2960> template = ((SinglePoolElementAccessor) single).rpg_villagers$template().left();

            if (template.isEmpty()) {
                continue;
            }

            // village/<style>/...
            String[] segments = template.get().method_12832().split("/");

            if (segments.length >= 2 && segments[0].equals("village")) {
                return segments[1];
            }
        }

        return null;
    }

    public static boolean isInn(class_3784 element) {
        // Only single-template elements given by id can be inns. Other element kinds always return
        // false.
        if (element instanceof class_3781 single) {
            return ((SinglePoolElementAccessor) single).rpg_villagers$template().left()
                    .filter(structures::contains)
                    .isPresent();
        }

        return false;
    }

    /**
     * One placement.
     *
     * @param pool       the village pool the inn is added to
     * @param structure  the inn's template
     * @param processors the processor list to place it with, if it has one
     * @param weight     its weight in the pool, 1..150
     */
    public record Addition(
            class_2960 pool,
            class_2960 structure,
            Optional<class_2960> processors,
            int weight
    ) {
        /**
         * pool and structure are required. A weight outside 1..150 fails the whole entry, and a
         * missing one becomes 4.
         */
        public static final Codec<Addition> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2960.field_25139.fieldOf("pool").forGetter(Addition::pool),
                class_2960.field_25139.fieldOf("structure").forGetter(Addition::structure),
                class_2960.field_25139.optionalFieldOf("processors").forGetter(Addition::processors),
                Codec.intRange(1, 150).optionalFieldOf("weight", 4).forGetter(Addition::weight)
        ).apply(instance, Addition::new));

        public static final Codec<List<Addition>> LIST = CODEC.listOf();
    }
}
