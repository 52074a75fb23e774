package net.jalvoto.rpgvillagers.inn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.server.MinecraftServer;
import net.jalvoto.rpgdialogue.dialogue.Composure;
import net.jalvoto.rpgdialogue.dialogue.DialogueManager;
import net.jalvoto.rpgvillagers.RpgVillagers;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the inn's villagers in their places and runs the musicians' sets.
 *
 * <p>Staff get a post and are walked back to it; guests are kept in or near the inn.
 * Musicians play sets of songs on the inn's stage note block, one song after another.
 */
public final class InnFolk {
    /** The look pass runs this often, in ticks. */
    private static final int INTERVAL = 100;
    /** Radius around each player in which inn folk are looked after. */
    private static final double WATCHED_WITHIN = 48.0;
    /** How far outside the inn a guest may be before being walked back. */
    private static final int STRAYED = 3;
    /** A guest farther than this from the inn is not walked back. */
    private static final double GIVEN_UP_AT = 64.0;
    /** Height of one storey above the taproom floor. */
    private static final int STOREY = 4;
    /** Walking speed for staff and guests heading to their spots. */
    static final float AMBLE = 0.45F;

    /** Random spread, in ticks, before a room's first set. */
    private static final int FIRST_SPREAD = 60;
    /** Pause, in ticks, between the songs of a set. */
    private static final int BETWEEN_SONGS = 30;
    /** Roughly how many ticks each song is repeated to fill. */
    private static final int HOLDS_THE_FLOOR = 400;
    /** A body turns this fast toward the room, in degrees per tick. */
    private static final float TURN = 8f;
    /** Minimum rest, in ticks, after a set ends. */
    private static final int AFTER_A_SET = 600;
    /** Random extra rest, in ticks, on top of {@link #AFTER_A_SET}. */
    private static final int REST_SPREAD = 700;
    /** Ticks between the notes of one beat's strum. */
    private static final int STRUM = 1;

    /** Shared empty strum for a seat with nothing still to strike. */
    private static final int[] NOTHING = new int[0];
    /**
     * Kept the same length as the strum, so weights[i] is the loudness of strum[i].
     */
    private static final float[] NO_WEIGHTS = new float[0];

    /** Melody first, then drone: the order a beat's notes are struck in. */
    private static final Songs.Role[] VOICES = {Songs.Role.MELODY, Songs.Role.DRONE};

    /** A set being played at one inn. */
    private static final class Performance {
        /**
         * The world key lets carryOn advance only the sets of the level that is ticking.
         */
        private final net.minecraft.class_5321<net.minecraft.class_1937> where;
        private final Inns.Stage stage;
        private final Seat seat;
        private final List<Songs.Song> set;

        /** Index of the song being played in the set. */
        private int which;

        /** Passes left over the current song. Reset with every new song. */
        private int passes;

        private Performance(net.minecraft.class_5321<net.minecraft.class_1937> where,
                Inns.Stage stage, Seat seat, List<Songs.Song> set) {
            this.where = where;
            this.stage = stage;
            this.seat = seat;
            this.set = set;
            // which starts at 0, so the passes here belong to the set's first song.
            passes = passesOf(song());
        }

        /** The song being played now. */
        private Songs.Song song() {
            return set.get(which);
        }

        /**
         * How many times through this song: enough to fill about {@link #HOLDS_THE_FLOOR}
         * ticks. Every song plays at least once.
         */
        private static int passesOf(Songs.Song song) {
            int once = song.beats() * song.tempo();
            // One pass lasts beats × tempo ticks, since a beat falls every tempo ticks. For
            // example, 12 beats at tempo 6 is 72 ticks, and 400 / 72 ≈ 5.56 rounds to 6 passes. A
            // song longer than 800 ticks would round to 0, so it is raised to 1.
            return Math.max(1, Math.round(HOLDS_THE_FLOOR / (float) once));
        }
    }

    /** The musician playing a set, and where they are in the current song. */
    private static final class Seat {
        private final UUID who;

        /** Next beat to play. */
        private int beat;

        /** Tick at which the next beat is due. */
        private long nextAt;

        /** Notes of the current beat still being struck, and when the next one falls. */
        private int[] strum = NOTHING;
        /** Loudness handicaps for the same notes — the lead carries, the chorus is softer. */
        private float[] weights = NO_WEIGHTS;
        /**
         * How many notes of the strum have sounded, and the tick the next one is due.
         */
        private int struck;
        private long strumAt;

        private Seat(UUID who, long opensAt) {
            this.who = who;
            this.nextAt = opensAt;
        }

        /** Played out: all beats are played and the last strum has finished. */
        private boolean done(Songs.Song song) {
            // Both conditions are needed. Otherwise a pass would count as finished while the last
            // beat's trailing notes were still unstruck.
            return beat >= song.beats() && struck >= strum.length;
        }
    }

    /** Villager -> the inn they belong to (the one they stood in, or the nearest known). */
    private static final Map<UUID, net.minecraft.class_3341> homes = new HashMap<>();
    /** World -> the inns seen in it. */
    private static final Map<net.minecraft.class_5321<net.minecraft.class_1937>, List<net.minecraft.class_3341>>
            inns = new HashMap<>();
    private static final Map<net.minecraft.class_2338, Inns.Bar> bars = new HashMap<>();
    private static final Map<net.minecraft.class_2338, Inns.Stage> stages = new HashMap<>();
    private static final Map<net.minecraft.class_2338, String> styles = new HashMap<>();

    /** Villager -> the spot they keep. */
    private static final Map<UUID, net.minecraft.class_2338> posts = new HashMap<>();

    /** Villager -> the spot to face while at their post. */
    private static final Map<UUID, net.minecraft.class_2338> faces = new HashMap<>();

    /** Inn corner -> tick the next set may be cued. Scheduling lives here, not on any body. */
    private static final Map<net.minecraft.class_2338, Long> nextTune = new HashMap<>();
    /** Inn corner -> the set being played there. */
    private static final Map<net.minecraft.class_2338, Performance> performances = new HashMap<>();

    /** Logs start-up; the work runs from {@link #tick}. */
    public static void init() {
        RpgVillagers.LOGGER.info("Initialising the common room");
    }

    /** Every server tick: escorts, posts, grounds and sets; every {@link #INTERVAL} ticks, the look pass. */
    public static void tick(MinecraftServer server) {
        for (net.minecraft.class_3218 level : server.method_3738()) {
            Escort.tick(level);
            hold(level);
            InnGround.tick(level);
            carryOn(level);
        }
        // The look pass runs on ticks that are multiples of INTERVAL, after every level has had
        // its per-tick work.
        if (server.method_3780() % INTERVAL != 0) return;
        for (net.minecraft.class_3218 level : server.method_3738()) look(level);
    }

    /** Carries the inn tags from an entity over to what it converts into. */
    public static void converted(class_1309 from, class_1309 to) {
        // Only tags with the inn prefix are carried over. Other tags stay behind.
        for (String tag : from.method_5752()) {
            if (tag.startsWith("rpg_villagers.inn_")) {
                to.method_5780(tag);
            }
        }
    }

    /** Where this villager keeps station, if this mod's inn upkeep has claimed a post for them. */
    @Nullable
    public static net.minecraft.class_2338 postOf(net.minecraft.class_1646 villager) {
        return posts.get(villager.method_5667());
    }

    /** Drop all cached inn lookups. */
    public static void clear() {
        bars.clear();
        stages.clear();
        homes.clear();
        inns.clear();
        faces.clear();
        nextTune.clear();
        performances.clear();
        posts.clear();
        styles.clear();
        Escort.clear();
        InnGround.clear();
    }

    /** Look for staff and musicians near players, keep staff about their business, schedule bands. */
    private static void look(net.minecraft.class_3218 level) {
        // With no players in the level there is nothing to watch and no band to cue.
        if (level.method_18456().isEmpty()) {
            return;
        }
        long now = level.method_8510();
        Map<net.minecraft.class_2338, List<net.minecraft.class_1646>> bands = new HashMap<>();
        Map<net.minecraft.class_2338, net.minecraft.class_3341> buildings = new HashMap<>();
        java.util.Set<UUID> seen = new java.util.HashSet<>();
        java.util.Set<net.minecraft.class_2338> refused = new java.util.HashSet<>();
        for (var player : level.method_18456()) {
            for (net.minecraft.class_1646 villager : level.method_8390(
                    net.minecraft.class_1646.class,
                    player.method_5829().method_1014(WATCHED_WITHIN),
                    Inns::isFolk)) {
                // A villager near two players is handled only once per pass.
                if (!seen.add(villager.method_5667())) continue;
                keepPlain(villager);
                net.minecraft.class_3341 inn = homeOf(level, villager);
                if (inn == null) continue;
                Inns.Bar bar = barOf(level, inn);
                // Workstation removal and the ground survey run once per inn per look pass, not
                // once per villager standing in it.
                if (refused.add(cornerOf(inn))) {
                    refuseWork(level, inn);
                    InnGround.survey(level, inn, bar, stageOf(level, inn));
                }
                if (Inns.is(villager, Inns.INNKEEPER)) {
                    InnGround.keptBy(level, inn, villager);
                }
                if (Inns.isStaff(villager)) {
                    station(level, villager, inn, bar);
                } else {
                    keepIn(level, villager, inn, bar);
                }
                if (Inns.is(villager, Inns.MUSICIAN)) {
                    net.minecraft.class_2338 corner = cornerOf(inn);
                    bands.computeIfAbsent(corner, k -> new ArrayList<>()).add(villager);
                    buildings.put(corner, inn);
                }
            }
        }
        bands.forEach((corner, band) -> maybePlay(level, corner, buildings.get(corner), band, now));
    }

    /**
     * Staff hold no workstation and no profession: releases and forgets any job-site claim
     * and resets the profession if it changed.
     */
    private static void keepPlain(net.minecraft.class_1646 villager) {
        if (!Inns.isStaff(villager)) return;
        villager.method_19176(net.minecraft.class_4140.field_18439);
        villager.method_19176(net.minecraft.class_4140.field_25160);
        net.minecraft.class_4095<net.minecraft.class_1646> brain = villager.method_18868();
        brain.method_18875(net.minecraft.class_4140.field_18439);
        brain.method_18875(net.minecraft.class_4140.field_25160);
        net.minecraft.class_3850 data = villager.method_7231();
        // The profession is only written when it differs, leaving plain villagers untouched.
        if (data.method_16924() == net.minecraft.class_3852.field_17051) return;
        villager.method_7195(data.method_16921(net.minecraft.class_3852.field_17051));
    }

    /**
     * Take every workstation inside the building off the village's books, so no villager
     * claims one there. Returns how many were removed.
     */
    public static int refuseWork(net.minecraft.class_3218 level, net.minecraft.class_3341 inn) {
        List<net.minecraft.class_4156> offered = workOffered(level, inn);
        for (net.minecraft.class_4156 record : offered) {
            // offered was already collected into a list, so removing records here does not disturb
            // the search.
            level.method_19494().method_19112(record.method_19141());
        }
        if (!offered.isEmpty()) {
            RpgVillagers.LOGGER.debug("Took {} workstation(s) at the inn at {} off the village's books",
                    offered.size(), cornerOf(inn));
        }
        return offered.size();
    }

    /** The workstation records inside the building, searched around its centre. */
    public static List<net.minecraft.class_4156> workOffered(net.minecraft.class_3218 level, net.minecraft.class_3341 inn) {
        // Half the larger size plus one reaches from the centre to the box's edge. For example,
        // sizes 21 and 15 give 21 / 2 + 1 = 11. The filter then drops records that fall outside
        // the box.
        int reach = Math.max(inn.method_35414(), inn.method_14663()) / 2 + 1;
        return level.method_19494()
                .method_22383(net.minecraft.class_3852.field_39308, inn.method_22874(), reach,
                        net.minecraft.class_4153.class_4155.field_18489)
                .filter(record -> inn.method_14662(record.method_19141()))
                .toList();
    }

    /** The inn's key: its min corner. */
    private static net.minecraft.class_2338 cornerOf(net.minecraft.class_3341 inn) {
        // Every per-inn map is keyed by this corner. Two inns sharing a min corner would share
        // bars, stages, styles and sets.
        return new net.minecraft.class_2338(inn.method_35415(), inn.method_35416(), inn.method_35417());
    }

    /**
     * Gives staff a post once: the innkeeper behind the bar, a musician on a free stage,
     * anyone else the spot they stand on if it is inside the inn on the ground storey.
     */
    private static void station(net.minecraft.class_3218 level, net.minecraft.class_1646 villager, net.minecraft.class_3341 inn, Inns.Bar bar) {
        // Posts are given once and never moved, until clear drops them or free finds the holder gone.
        if (posts.containsKey(villager.method_5667())) return;
        net.minecraft.class_2338 middle = new net.minecraft.class_2338(
                inn.method_22874().method_10263(),
                Inns.floorOf(inn, bar),
                inn.method_22874().method_10260());
        if (Inns.is(villager, Inns.INNKEEPER)) {
            // Nothing is recorded here, so an innkeeper whose inn has no bar is tried again on
            // every look pass.
            if (bar == null) return; // no bar, no post
            posts.put(villager.method_5667(), bar.post());
            faces.put(villager.method_5667(), middle);
            return;
        }
        net.minecraft.class_2338 where = villager.method_24515();
        if (Inns.is(villager, Inns.MUSICIAN)) {
            Inns.Stage stage = stageOf(level, inn);
            // One musician per stage post. A second musician falls through and keeps the spot they
            // stand on instead.
            if (stage != null && free(level, stage.post())) {
                posts.put(villager.method_5667(), stage.post());
                faces.put(villager.method_5667(), stage.noteBlock());
                return;
            }
        }
        int floor = Inns.floorOf(inn, bar);
        // Otherwise keep the spot they stand on, if it is inside, on the ground storey and free.
        if (!inn.method_14662(where)) return;
        if (!downstairs(where.method_10264(), floor)) return;
        if (!free(level, where)) return;
        posts.put(villager.method_5667(), where.method_10062());
        faces.put(villager.method_5667(), middle);
    }

    /** Whether no one keeps this spot; one gone from this world (dead, despawned or converted) gives it up. */
    private static boolean free(net.minecraft.class_3218 level, net.minecraft.class_2338 spot) {
        posts.entrySet().removeIf(post -> post.getValue().equals(spot)
                && !(level.method_14190(post.getKey()) instanceof net.minecraft.class_1646 held && held.method_5805()));
        return !posts.containsValue(spot);
    }

    /** The inn's stage, looked up once and cached when found. */
    @Nullable
    private static Inns.Stage stageOf(net.minecraft.class_3218 level, net.minecraft.class_3341 inn) {
        // computeIfAbsent stores nothing when the lookup returns null, so an inn with no stage is
        // searched again on each call.
        return stages.computeIfAbsent(cornerOf(inn), k -> Inns.stageOf(level, inn));
    }

    /** Every tick: walk posted staff back to their posts, or turn them to the room when there. */
    private static void hold(net.minecraft.class_3218 level) {
        if (posts.isEmpty()) return;
        for (Map.Entry<UUID, net.minecraft.class_2338> entry : posts.entrySet()) {
            // posts holds villagers from every world. An entity that cannot be found in this level
            // is skipped here and is held when its own level ticks.
            if (!(level.method_14190(entry.getKey()) instanceof net.minecraft.class_1646 staff)) {
                continue; // not loaded in this world
            }
            keepPlain(staff);
            // Leave them be while escorting, asleep, young, busy or in dialogue.
            if (Escort.isLeading(staff)
                    || staff.method_6113()
                    || staff.method_6109()
                    || staff.method_18009()
                    || Composure.isPreoccupied(staff)
                    || DialogueManager.speakingTo(staff) != null) {
                continue;
            }
            // Musicians with a home keep no post at night.
            if (Inns.is(staff, Inns.MUSICIAN)
                    && level.method_23886()
                    && staff.method_18868().method_18896(net.minecraft.class_4140.field_18438)) {
                continue;
            }
            net.minecraft.class_2338 post = entry.getValue();
            net.minecraft.class_4095<net.minecraft.class_1646> brain = staff.method_18868();
            // The post is matched by exact block, and the walk below asks for distance 0. Guests
            // are sent with 1, which leaves some slack.
            if (staff.method_24515().equals(post)) {
                // On the spot: stop walking and face the room.
                brain.method_18875(net.minecraft.class_4140.field_18445);
                turnToTheRoom(staff);
                continue;
            }
            // Off the spot: walk back to the post.
            brain.method_18878(net.minecraft.class_4140.field_18445,
                    new net.minecraft.class_4142(post, AMBLE, 0));
        }
    }

    /**
     * Turns a posted villager toward their facing spot; musicians also drop their look
     * target and keep head and body aligned, looking straight ahead.
     */
    private static void turnToTheRoom(net.minecraft.class_1646 staff) {
        net.minecraft.class_2338 at = faces.get(staff.method_5667());
        if (at == null) return;
        double dx = at.method_10263() + 0.5 - staff.method_23317();
        double dz = at.method_10260() + 0.5 - staff.method_23321();
        // 0.04 is 0.2 blocks squared. Closer than that, the angle would swing wildly.
        if (dx * dx + dz * dz < 0.04) return; // too close to tell a direction
        float wanted = (float) (net.minecraft.class_3532.method_15349(dz, dx) * (180.0 / Math.PI)) - 90f;
        // The body turns at most TURN degrees per tick, so a half-turn takes about 180 / 8 ≈ 23
        // ticks.
        staff.field_6283 = net.minecraft.class_3532.method_15388(staff.field_6283, wanted, TURN);
        staff.method_36456(staff.field_6283);
        if (!Inns.is(staff, Inns.MUSICIAN)) return;
        staff.method_18868().method_18875(net.minecraft.class_4140.field_18446);
        staff.field_6241 = staff.field_6283;
        staff.method_5847(staff.field_6283);
        staff.method_36457(0f);
    }

    /** The inn this villager belongs to; a newly seen inn is recorded and opened for lodging. */
    private static net.minecraft.class_3341 homeOf(net.minecraft.class_3218 level, net.minecraft.class_1646 villager) {
        net.minecraft.class_3341 known = homes.get(villager.method_5667());
        // The first inn found for a villager stays theirs, even if they later wander into another.
        if (known != null) return known;
        net.minecraft.class_3341 standing = Inns.at(level, villager.method_24515());
        if (standing != null) {
            List<net.minecraft.class_3341> here = inns.computeIfAbsent(level.method_27983(), k -> new ArrayList<>());
            // Each inn is added to the world's list, and opened for lodging, only the first time
            // it is seen.
            if (!here.contains(standing)) {
                here.add(standing);
                Lodging.opened(level, standing);
            }
        }
        net.minecraft.class_3341 found = standing != null ? standing : nearestKnown(level, villager.method_24515());
        // No inn here or near a known one: nothing is recorded, so the villager is tried again on
        // a later pass.
        if (found == null) {
            return null;
        }
        homes.put(villager.method_5667(), found);
        return found;
    }

    /** The inn's bar, looked up once and cached when found. */
    private static Inns.Bar barOf(net.minecraft.class_3218 level, net.minecraft.class_3341 inn) {
        // As with stages, an inn with no bar is not cached and is looked up again next time.
        return bars.computeIfAbsent(cornerOf(inn), k -> Inns.barOf(level, inn));
    }

    /** The nearest known inn in this world, within 64 blocks of its centre. */
    private static net.minecraft.class_3341 nearestKnown(net.minecraft.class_3218 level, net.minecraft.class_2338 pos) {
        net.minecraft.class_3341 closest = null;
        // Only inns whose centre is strictly closer than 64 blocks qualify. On a tie, the earlier
        // inn in the list is kept.
        double best = 64.0 * 64.0; // squared distance
        for (net.minecraft.class_3341 box : inns.getOrDefault(level.method_27983(), List.of())) {
            double away = pos.method_10262(box.method_22874());
            if (away < best) {
                best = away;
                closest = box;
            }
        }
        return closest;
    }

    /** Walks a guest back toward the inn's middle when they stray or stand on a staff spot. */
    private static void keepIn(net.minecraft.class_3218 level, net.minecraft.class_1646 villager, net.minecraft.class_3341 inn, Inns.Bar bar) {
        if (villager.method_6113()) return;   // asleep
        if (villager.method_6109()) return;   // a child
        if (villager.method_18009()) return;
        if (Composure.isPreoccupied(villager)) return; // busy with something else
        if (DialogueManager.speakingTo(villager) != null) return; // in a dialogue
        if (Escort.isLeading(villager)) return; // being escorted
        // At night, guests with a home go to it.
        if (level.method_23886() && villager.method_18868().method_18896(net.minecraft.class_4140.field_18438)) return;
        net.minecraft.class_2338 pos = villager.method_24515();
        int floor = Inns.floorOf(inn, bar);
        net.minecraft.class_2338 belongs = new net.minecraft.class_2338(inn.method_22874().method_10263(), floor, inn.method_22874().method_10260());
        // Standing on the stage or bar post? Move them off it.
        Inns.Stage stage = stageOf(level, inn);
        // && binds tighter than ||, so this reads as (on the stage post) or (on the bar post).
        // Either check is skipped when its stage or bar is null.
        boolean theirs = stage != null && stage.post().equals(pos)
                || bar != null && bar.post().equals(pos);
        if (theirs) {
            villager.method_18868().method_18878(net.minecraft.class_4140.field_18445,
                    new net.minecraft.class_4142(belongs, AMBLE, 1));
            return;
        }
        // On the ground storey and in or near the inn: fine where they are.
        if (downstairs(pos.method_10264(), floor)
                && inn.method_35410(STRAYED).method_14662(pos)) {
            return;
        }
        // Squared distances are compared, so the limit is 64 × 64 = 4096.
        if (pos.method_10262(belongs) > GIVEN_UP_AT * GIVEN_UP_AT) return; // too far away to bring back
        villager.method_18868().method_18878(net.minecraft.class_4140.field_18445,
                new net.minecraft.class_4142(belongs, AMBLE, 1));
    }

    /** Whether this block level is on the ground storey, below the floor above the taproom. */
    private static boolean downstairs(int y, int floor) {
        // With the floor at y = 64, levels 64 to 67 count as downstairs and 68 does not.
        return y < floor + STOREY;
    }

    /**
     * Start a set if the room should be playing one: none already going, its time has come,
     * it is day with no raid on, and the inn has a stage and songs to play.
     */
    private static void maybePlay(net.minecraft.class_3218 level, net.minecraft.class_2338 corner, net.minecraft.class_3341 inn, List<net.minecraft.class_1646> band, long now) {
        if (performances.containsKey(corner)) {
            return;
        }
        // The first musician found supplies the randomness for scheduling and for picking the set.
        net.minecraft.class_1646 first = band.getFirst();
        Long due = nextTune.get(corner);
        if (due == null) {
            // The first time a room is seen, only a start tick is drawn, within 60 ticks.
            // maybePlay runs only from the look pass every 100 ticks, so the first set starts on
            // the next pass.
            nextTune.put(corner, now + first.method_59922().method_43048(FIRST_SPREAD));
            return;
        }
        if (now < due) {
            return;
        }
        // No music at night or during a raid.
        if (level.method_23886() || level.method_19502(corner) != null) {
            return;
        }
        // The room's music style, cached once found.
        String style = styles.get(corner);
        if (style == null) {
            style = Inns.styleAt(level, corner);
            if (style != null) {
                styles.put(corner, style);
            }
        }
        // A room with no style is not cached and is looked up again next time. The empty style is
        // still passed to the repertoire.
        if (style == null) style = "";

        Inns.Stage stage = stageOf(level, inn);
        if (stage == null) {
            return; // no stage, no set
        }
        List<Songs.Song> set = Songs.repertoire(first.method_59922(), style);
        if (set.isEmpty()) {
            return; // nothing to play
        }
        performances.put(corner, new Performance(level.method_27983(), stage,
                new Seat(takes(band, stage).method_5667(), now), set));
    }

    /** The one to play: whoever is posted on the stage, else the first by UUID. */
    private static net.minecraft.class_1646 takes(List<net.minecraft.class_1646> band, Inns.Stage stage) {
        List<net.minecraft.class_1646> ordered = new ArrayList<>(band);
        // Sorting by UUID makes the fallback choice the same on every pass, whatever order the
        // band was found in.
        ordered.sort(java.util.Comparator.comparing(net.minecraft.class_1297::method_5667));
        for (net.minecraft.class_1646 musician : ordered) {
            if (stage.post().equals(posts.get(musician.method_5667()))) {
                return musician;
            }
        }
        return ordered.getFirst();
    }

    /**
     * Every tick, moves each running set in this world along: plays its beats, repeats the
     * song for its passes, moves on through the set, and ends it when done or when the
     * musician is gone, busy or asleep.
     */
    private static void carryOn(net.minecraft.class_3218 level) {
        if (performances.isEmpty()) {
            return;
        }
        long now = level.method_8510();
        for (Map.Entry<net.minecraft.class_2338, Performance> entry
                : List.copyOf(performances.entrySet())) {
            Performance tune = entry.getValue();
            // Sets in other worlds are run when their own level ticks.
            if (!tune.where.equals(level.method_27983())) {
                continue;
            }
            Songs.Song song = tune.song();
            // The set ends if the musician is gone, busy or asleep.
            if (level.method_14190(tune.seat.who) instanceof net.minecraft.class_1646 musician
                    && !Composure.isPreoccupied(musician)
                    && !musician.method_6113()) {
                play(level, tune, musician, song, now);
                if (!tune.seat.done(song)) continue;
                tune.passes--;
                if (tune.passes > 0) {
                    // Repeats of a song follow with no pause. Only a new song waits BETWEEN_SONGS
                    // ticks.
                    reopen(tune, now, 0);
                    continue;
                }
                tune.which++;
                if (tune.which >= tune.set.size()) {
                    sitDown(level, entry.getKey(), now);
                } else {
                    // Next song, after a short pause.
                    tune.passes = Performance.passesOf(tune.song());
                    reopen(tune, now, BETWEEN_SONGS);
                }
                continue;
            }
            // The musician is unloaded, preoccupied or asleep: the set ends and the room rests as
            // if it had finished.
            sitDown(level, entry.getKey(), now);
        }
    }

    /** Reset the seat for its next pass or song, starting after the given ticks. */
    private static void reopen(Performance tune, long now, int after) {
        Seat seat = tune.seat;
        seat.beat = 0;
        seat.strum = NOTHING;
        seat.weights = NO_WEIGHTS;
        seat.struck = 0;
        seat.nextAt = now + after;
    }

    /** One tick of a seat: strike the next note of the current strum, or start the next beat. */
    private static void play(net.minecraft.class_3218 level, Performance tune, net.minecraft.class_1646 musician, Songs.Song song, long now) {
        Seat seat = tune.seat;
        net.minecraft.class_5819 random = musician.method_59922();
        if (seat.struck < seat.strum.length) {
            // Mid-strum: the beat's notes sound one after another.
            if (now < seat.strumAt) {
                return;
            }
            sound(level, tune, seat.strum[seat.struck], seat.weights[seat.struck], random);
            seat.struck++;
            seat.strumAt = now + STRUM;
            return;
        }
        // After the last beat this returns on every tick until the strum is done and carryOn moves
        // the set on.
        if (now < seat.nextAt || seat.beat >= song.beats()) {
            return;
        }
        int beat = seat.beat++;
        // Beats come at the song's tempo.
        seat.nextAt = now + song.tempo();

        seat.strum = NOTHING;
        seat.weights = NO_WEIGHTS;
        seat.struck = 0;
        // The notes are counted first so the arrays are sized exactly. Melody notes come before
        // drone notes.
        int total = 0;
        for (Songs.Role voice : VOICES) {
            Songs.Part part = song.forRole(voice);
            if (part != null) total += part.on(beat).length;
        }
        // A beat with no notes leaves the strum empty. It still takes up its tempo's worth of
        // ticks.
        if (total == 0) return; // a silent beat
        int[] notes = new int[total];
        float[] weights = new float[total];
        int at = 0;
        for (Songs.Role voice : VOICES) {
            Songs.Part part = song.forRole(voice);
            if (part == null) continue;
            float weight = weightOf(voice);
            for (int note : part.on(beat)) {
                notes[at] = note;
                weights[at] = weight;
                at++;
            }
        }
        seat.strum = notes;
        seat.weights = weights;
        // The first note is sounded just below, so counting starts at 1. The rest follow one per
        // STRUM ticks.
        seat.struck = 1;
        seat.strumAt = now + STRUM;
        sound(level, tune, notes[0], weights[0], random);
    }

    /** How loudly a role sounds: the melody carries, the drone is softer. */
    private static float weightOf(Songs.Role voice) {
        return switch (voice) {
            case MELODY -> 0.7f;
            case DRONE -> 0.38f;
        };
    }

    /** Plays a note with the stage note block's instrument and shows a note particle above it. */
    private static void sound(net.minecraft.class_3218 level, Performance tune, int note, float weight, net.minecraft.class_5819 random) {
        net.minecraft.class_2338 at = tune.stage.noteBlock();
        net.minecraft.class_2680 block = level.method_8320(at);
        // A missing note block only silences the notes. The set keeps running and ends on
        // schedule.
        if (!block.method_27852(net.minecraft.class_2246.field_10179)) {
            return; // the note block is gone
        }
        level.method_43128(null,
                at.method_10263() + 0.5, at.method_10264() + 0.5, at.method_10260() + 0.5,
                block.method_11654(net.minecraft.class_2428.field_11325).method_11886().comp_349(),
                net.minecraft.class_3419.field_15254,
                weight * (0.88f + random.method_43057() * 0.24f),
                net.minecraft.class_2428.method_49818(
                        net.minecraft.class_3532.method_15340(note, Songs.LOWEST, Songs.HIGHEST)));
        // note particle, coloured by pitch
        level.method_14199(net.minecraft.class_2398.field_11224,
                at.method_10263() + 0.5, at.method_10264() + 1.2, at.method_10260() + 0.5,
                0, note / 24.0, 0.0, 0.0, 1.0);
    }

    /** Ends this room's set and schedules the next one after a rest. */
    private static void sitDown(net.minecraft.class_3218 level,
                                net.minecraft.class_2338 corner, long now) {
        performances.remove(corner);
        // The rest lasts 600 to 1299 ticks. The next set still waits for a look pass at or after
        // that tick.
        nextTune.put(corner, now + AFTER_A_SET + level.method_8409().method_43048(REST_SPREAD));
    }

    private InnFolk() {
    }
}
