package net.jalvoto.rpgvillagers.inn;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_10;
import net.minecraft.class_11;
import net.minecraft.class_1408;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2533;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_4095;
import net.minecraft.class_4099;
import net.minecraft.class_4102;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_5321;
import net.jalvoto.rpgdialogue.dialogue.Composure;
import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.jalvoto.rpgdialogue.dialogue.DialogueManager;
import net.jalvoto.rpgdialogue.murmur.Murmur;
import net.jalvoto.rpgdialogue.murmur.MurmurLine;
import net.jalvoto.rpgdialogue.murmur.MurmurManager;

import org.jetbrains.annotations.Nullable;

/**
 * Walks the guest to a free bed in the inn.
 *
 * <p>The way is worked out ahead of time and walked point to point. The host
 * waits when the guest falls behind, turns back when they give up, opens the
 * room's door by hand on arrival and greets the guest once they are close.
 */
public final class Escort {
    /** Walking speed. */
    private static final float PACE = 0.5f;
    /** Further from the guest than this and the host stops to wait. */
    private static final double FALLEN_BEHIND = 8.0;
    /** Close enough to carry on. */
    private static final double CAUGHT_UP = 5.0;
    /** Ticks to wait for the guest before turning back (15s). */
    private static final int PATIENCE = 15 * 20;
    /** Ticks before a walk is given up (60s). */
    private static final int GIVEN_UP_AFTER = 60 * 20;
    /** Close enough to greet the guest. */
    private static final double BESIDE_THEM = 5.0;
    /** Largest height difference still counted as the same floor. */
    private static final double SAME_FLOOR = 2.0;
    /** Ticks to linger after greeting before turning back (2s). */
    private static final int LINGERS = 2 * 20;
    /** Ticks spent reaching for the latch before opening (0.4s). */
    private static final int REACHES_FOR_IT = 8;
    /** Points back from the bedside searched for the room's door. */
    private static final int ROOM_DEPTH = 8;
    /** Points of the way looked ahead. */
    private static final int AHEAD = 6;
    /** Blocks. Close enough to count a point reached. */
    private static final double ON_THE_WAY = 1.5;
    /** Attempts to work out a route before giving up. */
    private static final int TRIES = 20;

    /**
     * In-world lines for showing the way: when setting off and on arrival.
     */
    public record Lines(List<MurmurLine> settingOff, List<MurmurLine> arrived) {
        /**
         * Either list may be left out and decodes as empty rather than failing.
         */
        public static final Codec<Lines> CODEC = RecordCodecBuilder.create(i -> i.group(
                MurmurLine.CODEC.listOf().optionalFieldOf("setting_off", List.of()).forGetter(Lines::settingOff),
                MurmurLine.CODEC.listOf().optionalFieldOf("arrived", List.of()).forGetter(Lines::arrived))
                .apply(i, Lines::new));

        /**
         * Nothing to say at either moment.
         */
        static final Lines NONE = new Lines(List.of(), List.of());
    }

    /**
     * A way to a bedside: the points to walk, the room's door if one was
     * found near the end, the bedside itself, the path length and whether
     * the path actually reaches it.
     */
    public record Route(List<class_2338> way, @Nullable class_2338 door, class_2338 bedside, int steps, boolean arrives) {
        /** The last point of the way. */
        public class_2338 stop() { return way.getLast(); }

        /** The door opened on arrival, if any. */
        public @Nullable class_2338 door() { return door; }
    }

    /**
     * PENDING goes to LEADING, or through LEAVING first when there is a flap, then to ARRIVED.
     * LEADING and ARRIVED drop to RETURNING when the guest is gone or patience runs out.
     */
    private enum Stage {
        /** Waiting to set off. */
        PENDING,
        /** Stepping out to the flap before leading. */
        LEAVING,
        /** The guest is following. */
        LEADING,
        /** At the end of the way, waiting to greet the guest. */
        ARRIVED,
        /** Walking back the way they came. */
        RETURNING
    }

    /**
     * One per host, keyed in walks by the host's UUID. It keeps the level key so only that level's
     * tick advances it.
     */
    private static final class Walk {
        private final class_5321<class_1937> where;
        private final UUID guest;
        private final class_3341 inn;
        private Stage stage = Stage.PENDING;
        /** The way worked out when the show began. */
        private @Nullable Route planned;
        /** Where the host has to step out to first, if anywhere. */
        private @Nullable Inns.Flap flap;
        /** The points being walked. */
        private List<class_2338> way = List.of();
        /** Furthest point of the way reached. */
        private int reached;
        /** Tries made: abandon rather than retrying every tick. */
        private int tries;
        /** Ticks walked: abandon rather than walking forever. */
        private int walked;
        /** Ticks waiting on them: give up rather than stand all day. */
        private int waited;
        /** Ticks spent reaching for the latch. */
        private int reaching;
        /** Ticks lingered after the greeting. */
        private int lingered;
        /** Waiting for the guest. */
        private boolean waiting;
        /** Greeted them in. */
        private boolean spoken;

        private Walk(class_5321<class_1937> where, UUID guest, class_3341 inn) {
            this.where = where;
            this.guest = guest;
            this.inn = inn;
        }
    }

    /**
     * Static and shared by every level. An entry lives until its walk ends or clear() runs.
     */
    private static final Map<UUID, Walk> walks = new HashMap<>();

    /** Starts a walk, unless this host already has one. */
    static void begin(class_1646 host, class_3222 guest, class_3341 inn) {
        // Only server levels carry walks, so any other call does nothing.
        if (!(host.method_37908() instanceof class_3218 level)) return;
        // A second request while walking is ignored, so the guest cannot be swapped mid-walk and
        // progress is not reset.
        if (walks.containsKey(host.method_5667())) return;
        Walk walk = new Walk(level.method_27983(), guest.method_5667(), inn);
        walks.put(host.method_5667(), walk);
        // Work the way out now; setting off tries again if this fails.
        walk.planned = route(level, host, inn);
    }

    /** Whether this villager has offered to show this player. */
    public static boolean isShowing(class_1646 villager, class_3222 player) {
        Walk walk = walks.get(villager.method_5667());
        return walk != null && walk.planned != null && walk.guest.equals(player.method_5667());
    }

    /** Whether this villager is on a walk. */
    public static boolean isLeading(class_1646 villager) {
        return !walks.isEmpty() && walks.containsKey(villager.method_5667());
    }

    /** Advance every walk on this level. */
    static void tick(class_3218 level) {
        if (walks.isEmpty()) return;
        // This iterates a copy because entries are removed inside the loop. Removing from the live
        // entry set mid-iteration would throw ConcurrentModificationException.
        for (Map.Entry<UUID, Walk> entry : List.copyOf(walks.entrySet())) {
            Walk walk = entry.getValue();
            // Walks started on another level are left for that level's tick.
            if (!walk.where.equals(level.method_27983())) continue;
            // A host no longer found on this level, or a false from carryOn, ends the walk.
            if (level.method_14190(entry.getKey()) instanceof class_1646 host
                    && carryOn(level, host, walk)) continue;
            walks.remove(entry.getKey());
        }
    }

    /** Clear the walks. */
    static void clear() {
        walks.clear();
    }

    private static boolean carryOn(class_3218 level, class_1646 host, Walk walk) {
        // These end the walk outright. The two checks below only pause it.
        if (!host.method_5805() || host.method_6113()) return false;
        if (Composure.isPreoccupied(host)) return false;
        // A conversation pauses the walk.
        if (DialogueManager.speakingTo(host) != null) return true;
        // So does a customer.
        if (host.method_18009()) return true;

        // The guest counts only while on this level and alive; otherwise null.
        class_3222 guest = level.method_18470(walk.guest) instanceof class_3222 p && p.method_5805() ? p : null;
        return switch (walk.stage) {
            // Before setting off, a missing guest ends the walk. Once under way, the host walks
            // back instead.
            case PENDING -> guest != null && setOff(level, host, guest, walk);
            case LEAVING -> guest != null && leave(level, host, walk);
            case LEADING -> guest != null ? lead(level, host, guest, walk) : turnBack(walk);
            case ARRIVED -> guest != null ? arrive(level, host, guest, walk) : turnBack(walk);
            case RETURNING -> goBack(level, host, walk);
        };
    }

    private static boolean setOff(class_3218 level, class_1646 host, class_3222 guest, Walk walk) {
        // The walk ends if the guest is more than 8 blocks away (64 squared) at setting off.
        if (host.method_5858(guest) > 8 * 8) return false;
        if (walk.planned == null) {
            walk.planned = route(level, host, walk.inn);
            if (walk.planned == null) {
                // Keep trying a limited number of times while not on the ground.
                return !host.method_24828() && ++walk.tries < TRIES;
            }
        }
        say(host, guest, Lodging.lines().settingOff());
        // With a flap to go through first, walk to it before leading.
        walk.flap = Inns.flapOf(level, walk.inn, nodeOf(host));
        if (walk.flap != null) walk.stage = Stage.LEAVING;
        else {
            // With no flap, the plan is walked exactly as worked out.
            walk.way = walk.planned.way();
            walk.stage = Stage.LEADING;
        }
        return true;
    }

    /**
     * Walks to the flap, then works the route out again from there and
     * starts leading.
     */
    private static boolean leave(class_3218 level, class_1646 host, Walk walk) {
        if (++walk.walked > GIVEN_UP_AFTER) return false;
        // flap is never null here, since setOff only enters LEAVING with one.
        if (!nodeOf(host).equals(walk.flap.room())) {
            // The target is re-set every tick until the host's block is the flap's room position.
            host.method_18868().method_18878(class_4140.field_18445,
                    new class_4142(walk.flap.room(), PACE, 0));
            return true;
        }
        // A fresh route replaces the plan; failing that, the plan is picked
        // up from here.
        Route route = route(level, host, walk.inn);
        if (route != null) walk.planned = route;
        // planned is never null here, since setOff only proceeds with a plan.
        walk.way = route != null ? route.way() : pickedUp(walk.planned.way(), nodeOf(host));
        // Progress and the time limit start fresh for the new way.
        walk.reached = 0;
        walk.walked = 0;
        walk.stage = Stage.LEADING;
        return true;
    }

    /**
     * The planned way, picked up from the nearest point to where the host
     * now stands.
     */
    private static List<class_2338> pickedUp(List<class_2338> planned, class_2338 here) {
        // Skip the early points that lie above the host.
        int from = 0;
        // Only the first AHEAD points are checked. from lands one past the last of them that sits
        // higher than the host: if points 0 and 2 are higher, from = 3.
        for (int i = 0; i < Math.min(planned.size(), AHEAD); i++) {
            if (planned.get(i).method_10264() > here.method_10264()) from = i + 1;
        }
        // Clamped so a short way still keeps its last point.
        from = Math.min(from, planned.size() - 1);
        int nearest = from;
        // Searches up to 12 points (2 * AHEAD) from there by squared distance. Ties keep the
        // earlier point.
        for (int i = from; i < Math.min(planned.size(), from + 2 * AHEAD); i++) {
            if (planned.get(i).method_10262(here)
                    < planned.get(nearest).method_10262(here)) nearest = i;
        }
        List<class_2338> way = new ArrayList<>();
        // The host's own block is prepended when it isn't the nearest point, so the way starts
        // where the host stands.
        if (!planned.get(nearest).equals(here)) way.add(here);
        way.addAll(planned.subList(nearest, planned.size()));
        return List.copyOf(way);
    }

    private static boolean lead(class_3218 level, class_1646 host, class_3222 guest, Walk walk) {
        // walked keeps counting while waiting, so the 60s limit includes time spent waiting.
        if (++walk.walked > GIVEN_UP_AFTER) return turnBack(walk);
        class_4095<class_1646> brain = host.method_18868();
        brain.method_18875(class_4140.field_26389);

        // Arrival needs the exact last block; merely being close does not count.
        if (nodeOf(host).equals(walk.way.getLast())) {
            // reached is set to the end so turning back retraces the whole way.
            walk.reached = walk.way.size() - 1;
            walk.stage = Stage.ARRIVED;
            walk.waited = 0;
            brain.method_18875(class_4140.field_18445);
            return true; // At the end of the way
        }

        // Stop once the guest falls behind, walk on once they have caught up.
        double limit = walk.waiting ? CAUGHT_UP : FALLEN_BEHIND;
        if (host.method_5858(guest) > limit * limit) {
            // This counts ticks the guest has stayed out of reach, and is reset once they catch
            // up. After 300 the host turns back.
            if (++walk.waited > PATIENCE) return turnBack(walk);
            walk.waiting = true;
            brain.method_18875(class_4140.field_18445); // stand still while waiting
            lookAt(host, guest);
            return true;
        }
        walk.waiting = false;
        walk.waited = 0;
        brain.method_18878(class_4140.field_18445,
                new class_4142(next(level, host, walk), PACE, 0));
        return true;
    }

    /** Head back along the points walked so far, in reverse. */
    private static boolean turnBack(Walk walk) {
        // With nothing to retrace, the walk simply ends.
        if (walk.way.isEmpty()) return false;
        // Keeps only the points up to reached, reversed, ending at the way's first point. With
        // reached = 4 it walks 4, 3, 2, 1, 0.
        walk.way = List.copyOf(walk.way.subList(0, walk.reached + 1)).reversed();
        walk.reached = 0;
        walk.walked = 0;
        walk.waiting = false;
        walk.stage = Stage.RETURNING;
        return true;
    }

    private static boolean goBack(class_3218 level, class_1646 host, Walk walk) {
        if (++walk.walked > GIVEN_UP_AFTER) return false;
        // The walk ends once the host stands on the first point of the way it led along.
        if (nodeOf(host).equals(walk.way.getLast())) return false; // back where they started
        host.method_18868().method_18878(class_4140.field_18445,
                new class_4142(next(level, host, walk), PACE, 0));
        return true;
    }

    /** The point a few along the way to walk towards next. */
    private static class_2338 next(class_3218 level, class_1646 host, Walk walk) {
        int last = walk.way.size() - 1;
        // The farthest point ahead that the host is close to counts as reached.
        class_2338 here = nodeOf(host);
        // Scans from the farthest candidate down, so the highest point within ON_THE_WAY wins.
        // reached never moves back. With reached = 2 and last = 10, it checks 8 down to 3.
        for (int i = Math.min(walk.reached + AHEAD, last); i > walk.reached; i--) {
            if (walk.way.get(i).method_19771(here, ON_THE_WAY)) {
                walk.reached = i;
                break;
            }
        }
        // The aim stays AHEAD points past reached, capped at the last point.
        int ahead = Math.min(walk.reached + AHEAD, last);
        // Never aim at a door or trapdoor: aim past it instead.
        while (ahead < last && swings(level.method_8320(walk.way.get(ahead)))) ahead++;
        return walk.way.get(ahead);
    }

    private static boolean swings(class_2680 state) {
        return state.method_26204() instanceof class_2323 || state.method_26204() instanceof class_2533;
    }

    private static boolean arrive(class_3218 level, class_1646 host, class_3222 guest, Walk walk) {
        // Movement is cleared every tick so the host holds its place while waiting.
        host.method_18868().method_18875(class_4140.field_18445);
        if (walk.spoken) {
            // Linger until done speaking, then head back.
            lookAt(host, guest);
            // Stays while still speaking; lingered only counts once speech has ended. The host
            // turns back 40 ticks after that.
            return MurmurManager.isSaying(host) || ++walk.lingered < LINGERS || turnBack(walk);
        }
        // waited was zeroed on arrival, so PATIENCE applies afresh here.
        if (++walk.waited > PATIENCE) return turnBack(walk);
        // Wait for the guest to come close, on the same floor.
        if (host.method_5858(guest) > BESIDE_THEM * BESIDE_THEM
                || Math.abs(host.method_23318() - guest.method_23318()) > SAME_FLOOR) {
            lookAt(host, guest);
            return true;
        }

        // A line still being said, such as the setting-off one, is let finish before the greeting.
        if (MurmurManager.isSaying(host)) {
            lookAt(host, guest);
            return true;
        }
        // Reach for the room's door a moment, then open it.
        class_2338 door = walk.planned == null ? null : walk.planned.door();
        // The door is only handled while still shut. An open door is skipped and the host greets
        // straight away.
        if (door != null && opensByHand(level, door)) {
            host.method_18868().method_18878(class_4140.field_18446,
                    new class_4099(door.method_10084()));
            // The host looks toward the door for 8 ticks before it swings.
            if (++walk.reaching < REACHES_FOR_IT) return true;
            open(level, host, door);
        }
        lookAt(host, guest);
        say(host, guest, Lodging.lines().arrived());
        walk.spoken = true;
        return true;
    }

    /** A shut door that can be opened by hand. */
    private static boolean opensByHand(class_3218 level, class_2338 at) {
        class_2680 state = level.method_8320(at);
        // Shut doors only, and only those whose kind opens by hand.
        return state.method_26204() instanceof class_2323 door
                && door.method_51169().comp_1471() && !door.method_30841(state);
    }

    /** Opens the door, and its other leaf when it is a double door. */
    private static void open(class_3218 level, class_1646 host, class_2338 at) {
        class_2680 state = level.method_8320(at);
        if (!(state.method_26204() instanceof class_2323 door)) return;
        door.method_10033(host, level, state, at, true);
        for (class_2350 side : class_2350.class_2353.field_11062) {
            class_2338 next = at.method_10093(side);
            class_2680 leaf = level.method_8320(next);
            // A neighbour counts as the other leaf only if it opens by hand, faces the same way
            // and is hinged on the other side.
            if (opensByHand(level, next)
                    && leaf.method_11654(class_2323.field_10938) == state.method_11654(class_2323.field_10938)
                    && leaf.method_11654(class_2323.field_10941) != state.method_11654(class_2323.field_10941)) {
                ((class_2323) leaf.method_26204()).method_10033(host, level, leaf, next, true);
            }
        }
    }

    /**
     * The way to the nearest free bed of the inn, or null when none can be
     * reached.
     */
    @Nullable
    public static Route route(class_3218 level, class_1646 host, class_3341 inn) {
        // With no free beds nothing is found and null comes back.
        Route route = ask(level, host, Lodging.freeBeds(level, inn));
        // Only a route that actually reaches a bedside counts.
        return route != null && route.arrives() ? route : null;
    }

    /**
     * Works out the route, through {@link InnGround} when it holds the host.
     */
    @Nullable
    private static Route ask(class_3218 level, class_1646 host, List<class_2338> beds) {
        if (InnGround.holds(host)) {
            return InnGround.asIfVaulting(host, () -> routeTo(level, host, beds));
        }
        return routeTo(level, host, beds);
    }

    /**
     * The way to each free bed, null for those without one.
     */
    public static Map<class_2338, Route> rooms(class_3218 level, class_1646 host, class_3341 inn) {
        // Keeps the order of freeBeds. A value may be null or a Route that doesn't arrive.
        Map<class_2338, Route> rooms = new LinkedHashMap<>();
        for (class_2338 bed : Lodging.freeBeds(level, inn)) {
            rooms.put(bed, ask(level, host, List.of(bed)));
        }
        return rooms;
    }

    @Nullable
    private static Route routeTo(class_3218 level, class_1646 host, List<class_2338> beds) {
        // Any spot to stand beside either half of a bed.
        Set<class_2338> bedsides = new LinkedHashSet<>();
        for (class_2338 head : beds) {
            // The foot is found from the block state at each listed position.
            class_2338 foot = head.method_10093(class_2244.method_24163(level.method_8320(head)));
            for (class_2338 half : List.of(head, foot)) {
                for (class_2350 side : class_2350.class_2353.field_11062) {
                    class_2338 at = half.method_10093(side);
                    if (standable(level, at)) bedsides.add(at);
                }
            }
        }
        class_1408 navigation = host.method_5942();
        navigation.method_6340();
        class_11 shortest = null;
        class_11 nearest = null;
        for (class_2338 bedside : bedsides) {
            // Works out one path per bedside, up to beds × 2 halves × each side.
            class_11 path = navigation.method_29934(Set.of(bedside), 0);
            if (path == null || path.method_38() == 0) continue;
            // Only paths aimed at this bedside.
            if (!bedside.equals(path.method_48())) continue;

            if (path.method_21655()) {
                // Shortest by point count; ties keep the earlier one.
                if (shortest == null || path.method_38() < shortest.method_38()) shortest = path;
            } else if (nearest == null || path.method_21656() < nearest.method_21656()) {
                nearest = path;
            }
        }
        if (shortest == null) {
            // Nothing reaches a bedside: the closest attempt, marked as not arriving.
            if (nearest == null) return null;
            // The last point's index is recorded as steps.
            int reached = nearest.method_38() - 1;
            return new Route(List.copyOf(wayTo(nearest, reached)), null, nearest.method_48(), reached, false);
        }

        // Look back from the bedside for the room's door.
        int last = shortest.method_38() - 1;
        class_2338 bedside = shortest.method_31031(last);
        int at = last;
        // Looks back at most nine points (with last = 20, it checks 20 to 12) and never at index
        // 0, so at - 1 always exists.
        while (at > 0 && at >= last - ROOM_DEPTH) {
            class_2338 door = shortest.method_31031(at);
            // The first door found going back is the one nearest the bed.
            if (level.method_8320(door).method_26204() instanceof class_2323) {
                // The way stops in front of the door, stepped aside from it.
                List<class_2338> way = wayTo(shortest, at - 1);
                class_2338 aside = besideTheDoor(level, shortest, at);
                if (!aside.equals(way.getLast())) way.add(aside);
                return new Route(List.copyOf(way), door, bedside, last, true);
            }
            at--;
        }
        return new Route(List.copyOf(wayTo(shortest, last)), null, bedside, last, true);
    }

    /** The path up to and including a point. */
    private static List<class_2338> wayTo(class_11 path, int last) {
        // Two spare slots leave room for the step aside.
        List<class_2338> way = new ArrayList<>(last + 2);
        for (int i = 0; i <= last; i++) way.add(path.method_31031(i));
        return way;
    }

    /**
     * The spot in front of the door, moved one step sideways where it can
     * be: to the side farther from the way they came.
     */
    private static class_2338 besideTheDoor(class_3218 level, class_11 path, int door) {
        class_2338 threshold = path.method_31031(door);
        class_2338 front = path.method_31031(door - 1);
        class_2350 out = class_2350.method_50026(front.method_10263() - threshold.method_10263(),
                front.method_10264() - threshold.method_10264(),
                front.method_10260() - threshold.method_10260());
        // Otherwise the spot in front is kept as it is.
        if (out == null || out.method_10166().method_10178()) return front;
        // Taking the point before the front picks the side farther from where they came. With the
        // door at index 1 the front stands in.
        class_2338 from = door >= 2 ? path.method_31031(door - 2) : front;
        class_2338 best = front;
        // -1 lets any standable side win. With neither standable, the front stays.
        double furthest = -1;
        for (class_2350 along : List.of(out.method_10170(), out.method_10160())) {
            class_2338 aside = front.method_10093(along);
            if (!standable(level, aside)) continue;
            double away = aside.method_10262(from);
            if (away > furthest) {
                furthest = away;
                best = aside;
            }
        }
        return best;
    }

    private static boolean standable(class_3218 level, class_2338 at) {
        class_2338 under = at.method_10074();
        // The spot and the block above it must both be open, and the block under must have a
        // collision shape.
        return open(level, at) && open(level, at.method_10084())
                && !level.method_8320(under).method_26220(level, under).method_1110();
    }

    private static boolean open(class_3218 level, class_2338 at) {
        class_2680 state = level.method_8320(at);
        // No door, no fluid, and passable on land.
        return !(state.method_26204() instanceof class_2323)
                && state.method_26227().method_15769()
                && state.method_26171(class_10.field_50);
    }

    /** The block the host stands in, as the path finder sees it. */
    private static class_2338 nodeOf(class_1646 host) {
        return class_2338.method_49637(host.method_23317(), host.method_23318() + 0.5, host.method_23321());
    }

    private static void lookAt(class_1646 host, class_3222 guest) {
        host.method_18868().method_18878(class_4140.field_18446, new class_4102(guest, true));
    }

    /** Speaks one of the lines, if one fits. */
    private static void say(class_1646 host, class_3222 guest, List<MurmurLine> lines) {
        // A null pick means no line fits, and nothing is said.
        class_2561 line = Murmur.pick(lines, new DialogueContext(guest, host), guest.method_59922());
        if (line == null) return;
        MurmurManager.speak(host, line, 16.0);
    }

    private Escort() {
    }
}
