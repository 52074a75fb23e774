/*
 * Registers the operator-only inns command tree and runs each of its subcommands, sending every
 * result line to the caller and, lowercased, to the mod's log through say. The here, rooms, bar,
 * stage and jobs reports each start from an inn box at the caller, or from the nearest innkeeper
 * or musician within a cube of NEARBY blocks. When no recognised inn holds that villager they use
 * the fixed box from around, then read bar, stage, flap, route and job data from Inns, InnGround,
 * InnFolk and Escort. The bar and stage reports can also change villagers: a word can stop them or
 * hand them walk targets, and the full bar report calls the same navigation stop that still uses
 * before it asks each villager for a path. The probe subcommand searches a grid of points for each
 * village type and loads each village it finds. It tests the FOOTPRINTS boxes at every free
 * building entrance and sums the counts into one Tally per type and one overall, and nothing else
 * outlives a call but the constants.
 */
package net.jalvoto.rpgvillagers.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_11;
import net.minecraft.class_1646;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2533;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3485;
import net.minecraft.class_3499;
import net.minecraft.class_3748;
import net.minecraft.class_3781;
import net.minecraft.class_3784;
import net.minecraft.class_3790;
import net.minecraft.class_4102;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_4156;
import net.minecraft.class_4208;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.jalvoto.rpgvillagers.RpgVillagers;
import net.jalvoto.rpgvillagers.inn.Escort;
import net.jalvoto.rpgvillagers.inn.InnFolk;
import net.jalvoto.rpgvillagers.inn.InnGround;
import net.jalvoto.rpgvillagers.inn.Inns;
import net.jalvoto.rpgvillagers.mixin.SinglePoolElementAccessor;
import net.jalvoto.rpgvillagers.village.DialogueNames;
import net.jalvoto.rpgvillagers.village.Villagers;

import org.jetbrains.annotations.Nullable;

/**
 * Operator commands for looking into the inns: the inn, bar and stage around the caller, the rooms an
 *   innkeeper can show a guest, the jobs offered inside an inn, and a probe that measures how much room
 *   generated villages leave for a building of an inn's size.
 */
public final class InnProbeCommand
{
    /** The village structures probed, one per biome. */
    private static final List<String> TYPES = List.of(
            "village_plains", "village_taiga", "village_desert",
            "village_savanna", "village_snowy");
    /** Footprints tried at each free building slot, width by depth. */
    private static final int[][] FOOTPRINTS = {
        {13, 15}, {17, 15}, {18, 15},
        {21, 17}, {22, 17}, {23, 17}, {24, 17}};
    /**
     * Used by footprint as an inclusive span starting at the slot's front block, so a slot at y=64
     * gives a box from y=64 to y=77.
     */
    private static final int HEIGHT  = 14;  // height of each footprint box
    /** How far apart the villages are asked for, so that they are not all one village. */
    private static final int STRIDE = 3000;
    /** Search radius handed to the structure locator. */
    private static final int REACH = 100;
    /** Radius, in blocks, searched for the innkeeper or musician. */
    private static final int NEARBY = 24;

    /**
     * Every member is static, so nothing ever builds an instance.
     */
    private InnProbeCommand() {}

    /**
     * The requires predicate sits on the root literal, so every subcommand below inherits the same
     * gate. Bare probe measures 8 villages per type, and the argument form takes 1 to 64. The
     * words for bar and stage reach the switch and if-tests as plain strings. The bar word brief
     * has no case of its own and stage brief matches no test, so brief only prints where everybody
     * stands and moves nobody.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher)
    {
        dispatcher.register(class_2170.method_9247("inns")
                .requires(source -> source.method_9259(2))

                .then(class_2170.method_9247("probe")
                        .executes(context -> probe(context.getSource(), 8))
                        .then(class_2170.method_9244("villages", IntegerArgumentType.integer(1, 64))
                                .executes(context -> probe(context.getSource(), IntegerArgumentType.getInteger(context, "villages")))))

                .then(class_2170.method_9247("here")
                        .executes(context -> here(context.getSource())))

                .then(class_2170.method_9247("rooms")
                        .executes(context -> rooms(context.getSource())))

                .then(class_2170.method_9247("bar")
                        .executes(context -> bar(context.getSource(), ""))
                        .then(class_2170.method_9247("brief").executes(context -> bar(context.getSource(), "brief")))
                        .then(class_2170.method_9247("tempt").executes(context -> bar(context.getSource(), "tempt")))
                        .then(class_2170.method_9247("out").executes(context -> bar(context.getSource(), "out")))
                        .then(class_2170.method_9247("home").executes(context -> bar(context.getSource(), "home")))
                        .then(class_2170.method_9247("still").executes(context -> bar(context.getSource(), "still"))))

                .then(class_2170.method_9247("stage")
                        .executes(context -> stage(context.getSource(), ""))
                        .then(class_2170.method_9247("brief").executes(context -> stage(context.getSource(), "brief")))
                        .then(class_2170.method_9247("tempt").executes(context -> stage(context.getSource(), "tempt"))))

                .then(class_2170.method_9247("jobs")
                        .executes(context -> jobs(context.getSource(), false))
                        .then(class_2170.method_9247("refuse").executes(context -> jobs(context.getSource(), true)))));
    }

    /**
     * Reports the inn holding the caller's block: its box, bar, stage, how deep it sits in the
     * ground, and a line for each villager in and around it, with the flap and escort route for
     * any innkeeper. Returns 0 when no inn is found there and 1 otherwise.
     */
    private static int here(class_2168 source)
    {
        class_3218 level = source.method_9225();
        class_2338 at = class_2338.method_49638(source.method_9222());
        class_3341 inn = Inns.at(level, at);
        if (inn == null)
        {
            say(source, "not inside a recognised inn at " + at.method_23854());
            say(source, "  if you are certainly standing in one, its village was generated before this");
            say(source, "  mod owned the inn, and its saved pieces still name the old structure ids.");
            say(source, "  Only a freshly generated village will answer here.");
            return 0;
        }
        say(source, "inn " + inn.method_35415() + "," + inn.method_35416() + "," + inn.method_35417()
                + " to " + inn.method_35418() + "," + inn.method_35419() + "," + inn.method_35420());

        Inns.Bar bar = Inns.barOf(level, inn);
        say(source, bar == null
                ? "  bar: NOT FOUND, no smoker with a free block beside it, so no innkeeper is stationed"
                : "  bar: post " + bar.post().method_23854() + ", floor y=" + bar.floor());

        Inns.Stage stage = Inns.stageOf(level, inn);
        say(source, stage == null
                ? "  stage: NOT FOUND, no note block with a free block beside it, so nobody plays"
                : "  stage: note block " + stage.noteBlock().method_23854() + ", post " + stage.post().method_23854());

        // How far the inn's floor sits below the ground just outside each of its sides.
        int floor = Inns.floorOf(inn, bar);
        StringBuilder grade = new StringBuilder();
        // Each direction with a nonzero x step samples two blocks past the min or max x edge at
        // the box's middle z, and one with a nonzero z step does the same on z at the middle x.
        // For a box with x 10..30 and z 5..19, a negative-x direction reads the ground at x=8,
        // z=12, because (5+19)/2 is 12. Each sample is printed as the direction name's first
        // letter and a signed difference, such as "+1".
        for (class_2350 way : class_2350.class_2353.field_11062)
        {
            int x = way.method_10148() != 0 ? (way.method_10148() < 0 ? inn.method_35415() - 2 : inn.method_35418() + 2)
                    : (inn.method_35415() + inn.method_35418()) / 2;
            int z = way.method_10165() != 0 ? (way.method_10165() < 0 ? inn.method_35417() - 2 : inn.method_35420() + 2)
                    : (inn.method_35417() + inn.method_35420()) / 2;
            int outside = level.method_8624(class_2902.class_2903.field_13202, x, z);
            grade.append(" %s=%+d".formatted(way.method_10151().substring(0, 1), outside - floor));
        }
        say(source, "  set into the ground: floor y=" + floor + ", ground outside minus floor:" + grade
                + "  (0 is level, +1 means the inn has sunk a block)");

        // The search box is the inn's box widened by 4 on every side, so villagers standing just
        // outside the walls are listed too.
        List<class_1646> inside = level.method_18467(class_1646.class,
                class_238.method_19316(inn).method_1014(4.0));
        say(source, "  villagers in and around it: " + inside.size());
        for (class_1646 person : inside)
        {
            // The role checks run in this order, so a villager carrying more than one role tag is
            // shown under the first that matches: innkeeper, then musician, then regular.
            String role = Inns.is(person, Inns.INNKEEPER) ? "innkeeper"
                    : Inns.is(person, Inns.MUSICIAN) ? "musician"
                    : Inns.is(person, Inns.REGULAR) ? "regular" : "-";
            class_2338 post = InnFolk.postOf(person);
            class_2960 trade = class_7923.field_41195.method_10221(person.method_7231().method_16924());
            class_2561 known = DialogueNames.of(person);
            // The distance to the post is the square root of the squared block distance, cut down
            // to a whole number: a squared distance of 50 prints as 7 away. The absorbed flag is
            // checked before the exempt one, so a villager that is both shows only unclickable,
            // while the busy flag is reported on its own.
            say(source, "    %-9s %-26s at=%-14s trade=%-24s post=%-22s %s".formatted(
                    role,
                    known == null ? "(unnamed)" : known.getString(),
                    person.method_24515().method_23854(),
                    trade,
                    post == null ? "NONE" : (post.method_23854() + " (" + ((int) Math.sqrt(person.method_24515().method_10262(post))) + " away)"),
                    (Villagers.isAbsorbed(person) ? "unclickable "
                            : Villagers.isExempt(person) ? "no-greeting "
                                    : "clickable ")
                    + (Villagers.isBusy(person) ? "no-chatter" : "CHATTERS")));
            // Only innkeepers get the flap line and the route they would walk a paying guest
            // along. With no bar the flap is described as none.
            if (Inns.is(person, Inns.INNKEEPER))
            {
                say(source, "              " + describe(bar == null ? null
                        : Inns.flapOf(level, inn, bar.post())));
                Escort.Route route = Escort.route(level, person, inn);
                say(source, "              would show a guest to: "
                        + (route == null ? "NOWHERE, no free bed they can walk to, so paying leads to nothing"
                                : describe(route))
                        + (Escort.isLeading(person)
                                ? ", and is showing somebody there now" : ""));
            }
        }
        // Any recognised inn returns 1, even one with no bar, no stage and nobody in it.
        return 1;
    }

    /**
     * Lists every bed the nearest innkeeper could show a guest to, and how far the way there gets.
     */
    private static int rooms(class_2168 source)
    {
        class_3218 level = source.method_9225();
        class_243 at = source.method_9222();
        class_1646 keeper = keeperNear(level, at);
        if (keeper == null)
        {
            say(source, "no innkeeper within 24 blocks of " + class_2338.method_49638(at).method_23854());
            return 0;
        }
        class_2338 from = keeper.method_24515();
        class_3341 inn = Inns.at(level, from);
        say(source, "innkeeper at " + from.method_23854()
                + (inn != null ? ", in a recognised inn" : ", in no village's inn, so searching 24 blocks round them instead"));
        // The report carries on anyway, since the warning is the only thing that changes; the
        // routes that follow are then unreliable for this call.
        if (!keeper.method_24828())
        {
            say(source, "  NOT ON THE GROUND this tick, so every bed below will read as no way to it. Ask again.");
        }
        // around gives a box 49 by 23 by 49 blocks about the innkeeper, standing in for an inn box
        // that no village supplies.
        if (inn == null)
        {
            inn = around(from);
        }
        Inns.Bar bar = Inns.barOf(level, inn);
        // The same survey and keptBy calls run here as in the full bar report, before any route is
        // asked for.
        InnGround.survey(level, inn, bar, Inns.stageOf(level, inn));
        InnGround.keptBy(level, inn, keeper);
        say(source, "  " + describe(bar == null ? null : Inns.flapOf(level, inn, bar.post())));

        // Each entry maps a bed to its route, and a null route means no path of any kind. Only
        // routes whose arrives() is true are counted as shown.
        Map<class_2338, Escort.Route> rooms = Escort.rooms(level, keeper, inn);
        int shown = 0;
        for (Map.Entry<class_2338, Escort.Route> room : rooms.entrySet())
        {
            Escort.Route route = room.getValue();
            if (route != null && route.arrives())
            {
                shown++;
            }
            say(source, "  bed " + room.getKey().method_23854() + ": "
                    + (route == null ? "NO WAY TO IT of any kind" : describe(route)));
        }
        // The note appears only when some bed was not shown. The command returns the shown count,
        // so no beds, or beds that cannot be reached, give 0.
        say(source, "  rooms=" + rooms.size() + " shown=" + shown
                + (shown == rooms.size() ? "" : "  (a bed with no way to it is never offered)"));
        return shown;
    }

    /**
     * What is behind the nearest innkeeper's bar, and whether anybody but the innkeeper can reach its post.
     *   A villager is behind the bar, on top of it, in the flap, or in the room.
     */
    private static int bar(class_2168 source, String word)
    {
        class_3218 level = source.method_9225();
        class_243 at = source.method_9222();
        class_1646 keeper = keeperNear(level, at);
        if (keeper == null)
        {
            say(source, "no innkeeper within 24 blocks of " + class_2338.method_49638(at).method_23854());
            return 0;
        }
        class_3341 known = Inns.at(level, keeper.method_24515());
        // known stays separate from inn so that the final report can say whether the box came from
        // a village or from around.
        class_3341 inn = known != null ? known : around(keeper.method_24515());
        Inns.Bar bar = Inns.barOf(level, inn);
        if (bar == null)
        {
            say(source, "bar: NOT FOUND near the innkeeper at " + keeper.method_24515().method_23854()
                    + ", no smoker with a free block beside it");
            return 0;
        }
        // A null ground is reported as a bar that is not closed in, and the command stops before
        // any villager is moved or asked for a path.
        InnGround.Ground ground = InnGround.read(level, inn, bar.post());
        if (ground == null)
        {
            say(source, "bar at " + bar.post().method_23854()
                    + ": NOT CLOSED IN, the floor behind it runs on into the room, so there is no behind it to keep anybody out of");
            return 0;
        }
        // Others are the villagers inside the inn box, other than the innkeeper, whose squared
        // distance to the innkeeper is under 576. A villager exactly 24 blocks away is left out.
        List<class_1646> others = level.method_8390(class_1646.class, class_238.method_19316(inn),
                other -> other != keeper && other.method_5858(keeper) < 24 * 24);

        // still stops everybody in the inn; tempt draws the others to the post; out and home send the innkeeper.
        switch (word)
        {
            // still acts on every villager in the inn box, the innkeeper and those further than 24
            // blocks included. It stops their navigation and erases two brain memories, one of
            // them the walk target that point sets, so an earlier tempt, out or home is cancelled.
            case "still" ->
            {
                for (class_1646 stuck : level.method_18467(class_1646.class, class_238.method_19316(inn)))
                {
                    stuck.method_5942().method_6340();
                    stuck.method_18868().method_18875(class_4140.field_18445);
                    stuck.method_18868().method_18875(class_4140.field_18449);
                }
            }
            // Only the others are sent to the post; the innkeeper keeps whatever target they had.
            case "tempt" -> others.forEach(other -> point(other, bar.post()));
            // out sends the innkeeper to the bar's outside square, or to a floor square behind the
            // bar when there is none.
            case "out" -> point(keeper, across(ground));
            case "home" -> point(keeper, bar.post());
            // The empty word and brief fall through here and move nobody.
            default ->
            {
            }
        }

        // With a word given, only report where everybody stands, without asking for any paths.
        if (!word.isEmpty())
        {
            // The counts go by the text place returns: "behind it" and "ON TOP of it". A villager
            // in the flap falls in neither count, but is still listed among the strays below.
            long behind = others.stream().filter(other -> place(other, ground).startsWith("behind")).count();
            long onTop = others.stream().filter(other -> place(other, ground).startsWith("ON")).count();
            StringBuilder strays = new StringBuilder();
            for (class_1646 stray : others)
            {
                if (place(stray, ground).equals("in the room"))
                {
                    continue;
                }
                // Locale.ROOT keeps a dot as the decimal mark, so the coordinates read the same in
                // the log whatever the server's locale.
                strays.append(String.format(Locale.ROOT, " stray=%.2f,%.2f,%.2f",
                        stray.method_23317(), stray.method_23318(), stray.method_23321()));
            }
            say(source, "bar " + bar.post().method_23854() + " " + word + ": keeper=" + place(keeper, ground)
                    + " flap=" + flapIs(level, ground)
                    + " others=" + others.size()
                    + " behind=" + behind + " on top=" + onTop
                    + String.format(Locale.ROOT, " at=%.2f,%.2f,%.2f",
                            keeper.method_23317(), keeper.method_23318(), keeper.method_23321())
                    + strays);
            // With a word, the command's result is how many others are behind or on top of the
            // bar, which suits a tempt followed by a check.
            return (int) (behind + onTop);
        }

        InnGround.survey(level, inn, bar, Inns.stageOf(level, inn));
        InnGround.keptBy(level, inn, keeper);
        say(source, "bar at " + bar.post().method_23854()
                + (known != null ? ", in a recognised inn" : ", in no village's inn")
                + ": " + ground.floor().size() + " square(s) behind it, " + ground.edge().size()
                + " round them, " + ground.stools().size() + " stool(s) drawn up to it");
        say(source, "  " + describe(ground.flap()) + ", which is " + flapIs(level, ground));
        for (class_2338 hatch : ground.hatches())
        {
            say(source, "  trapdoor at " + hatch.method_23854()
                    + " leads nowhere a villager fits, and is refused everybody");
        }
        // across is worked out once and used both as the innkeeper's way out and in the line
        // printed for it.
        class_2338 across = across(ground);
        // An innkeeper behind the bar is asked for the way out to across, and one anywhere else
        // for the way home to the post.
        boolean behindIt = place(keeper, ground).startsWith("behind");
        say(source, "  innkeeper %s, %s: %s".formatted(place(keeper, ground),
                behindIt ? "way out to " + across.method_23854() : "way home to " + bar.post().method_23854(),
                way(keeper, behindIt ? across : bar.post(), ground)));
        // reached counts the others whose path ends at the post. It is also the command's result,
        // so 0 means nobody but the innkeeper can get there.
        int reached = 0;
        for (class_1646 other : others)
        {
            String found = way(other, bar.post(), ground);
            if (found.startsWith("REACHES"))
            {
                reached++;
            }
            say(source, "  %-9s %s, asked the way to the post: %s".formatted(
                    Inns.is(other, Inns.MUSICIAN) ? "musician"
                            : Inns.is(other, Inns.REGULAR) ? "regular" : "villager",
                    place(other, ground), found));
        }
        say(source, "  kept off: others=" + others.size() + " reach the post=" + reached
                + (reached == 0 ? "" : "  (somebody already behind a bar is let walk about it, to get out)"));
        return reached;
    }

    /**
     * Names where a villager stands relative to the bar's ground, and is used both for the counts
     * and for the printed lines.
     */
    private static String place(class_1646 person, InnGround.Ground ground)
    {
        // The feet height is rounded to the nearest block, so y=64.4 gives 64 and y=64.6 gives 65.
        // The x and z come from the villager's block position.
        class_2338 node = new class_2338(person.method_31477(),
                (int) Math.floor(person.method_23318() + 0.5), person.method_31479());
        // The flap is tested first, so a hatch square that is also in the floor set reads as "in
        // the flap".
        if (ground.flap() != null && node.equals(ground.flap().hatch()))
        {
            return "in the flap";
        }
        // Standing on a floor square, or one block above it, both count as behind the bar.
        if (ground.floor().contains(node) || ground.floor().contains(node.method_10074()))
        {
            return "behind it";
        }
        if (ground.isOnTop(node))
        {
            return "ON TOP of it";
        }
        return "in the room";
    }

    /**
     * "none" when the ground has no flap, "gone" when the hatch block is no longer a class_2533,
     * and otherwise "open" or "shut" from that block's state property.
     */
    private static String flapIs(class_3218 level, InnGround.Ground ground)
    {
        if (ground.flap() == null)
        {
            return "none";
        }
        class_2680 state = level.method_8320(ground.flap().hatch());
        return !(state.method_26204() instanceof class_2533) ? "gone"
                : state.method_11654(class_2533.field_11631) ? "open" : "shut";
    }

    private static class_2338 across(InnGround.Ground ground)
    {
        // With no outside square, the first floor square in the set's iteration order is used.
        return ground.outside() != null ? ground.outside() : ground.floor().iterator().next();
    }

    /** Gives somebody a walk target at the given block. */
    private static void point(class_1646 person, class_2338 to)
    {
        person.method_18868().method_18878(class_4140.field_18445, new class_4142(to, 0.5f, 0));
    }

    /**
     * Asks the villager's navigator for a path to the target, reach 0, and turns it into a line of
     * text. Any line starting "REACHES" is counted as reaching by bar.
     */
    private static String way(class_1646 person, class_2338 to,
            InnGround.Ground ground)
    {
        // A villager off the ground is not asked at all, so a jump or fall during the check gives
        // this answer, not a path.
        if (!person.method_24828())
        {
            return "not on the ground this tick, so refused any path. Ask again.";
        }
        // The navigation stop is called before the new path is asked for, so asking the way also
        // halts whatever the villager was walking to.
        person.method_5942().method_6340();
        class_11 path = person.method_5942().method_6348(to, 0);
        if (path == null || path.method_38() == 0)
        {
            return "no way of any kind";
        }
        boolean over = false;
        boolean through = false;
        boolean behind = false;
        // Node 0 is skipped in these checks, so a villager who starts on the counter or behind the
        // bar is not flagged for it. The printed step count is the node count less one: a
        // five-node path prints 4 steps.
        for (int node = 1; node < path.method_38(); node++)
        {
            class_2338 step = path.method_31031(node);
            over |= ground.isOnTop(step);
            through |= ground.flap() != null && step.equals(ground.flap().hatch());
            behind |= ground.floor().contains(step);
        }
        // Walking onto the floor behind the bar is flagged only on a path that stops short, since
        // a path that reaches the post ends behind the bar anyway.
        return (path.method_21655() ? "REACHES it"
                : "stops short at " + path.method_31031(path.method_38() - 1).method_23854())
                + " in " + (path.method_38() - 1) + " step(s)"
                + (over ? ", OVER THE COUNTER" : "")
                + (through ? ", through the flap" : "")
                + (behind && !path.method_21655() ? ", ONTO THE FLOOR BEHIND IT" : "");
    }

    /** The nearest musician's stage, and who is on it, looking at the musician, or coming over to them. */
    private static int stage(class_2168 source, String word)
    {
        class_3218 level = source.method_9225();
        class_243 at = source.method_9222();
        // The search area is a cube 24 blocks out from the caller on every axis, so a musician
        // near a corner can be up to about 41.6 blocks away. The nearest one is taken by squared
        // distance.
        class_1646 musician = level.method_8390(class_1646.class,
                        new class_238(at, at).method_1014(NEARBY),
                        other -> Inns.is(other, Inns.MUSICIAN)).stream()
                .min(Comparator.comparingDouble(other -> other.method_5707(at)))
                .orElse(null);
        if (musician == null)
        {
            say(source, "no musician within 24 blocks of " + class_2338.method_49638(at).method_23854());
            return 0;
        }
        class_3341 known = Inns.at(level, musician.method_24515());
        class_3341 inn = known != null ? known : around(musician.method_24515());
        Inns.Stage stage = Inns.stageOf(level, inn);
        if (stage == null)
        {
            say(source, "stage: NOT FOUND near the musician at " + musician.method_24515().method_23854()
                    + ", no note block with a free block beside it");
            return 0;
        }
        // The survey runs with whatever barOf finds, which may be null in an inn that has a stage
        // but no bar.
        InnGround.survey(level, inn, Inns.barOf(level, inn), stage);
        Set<class_2338> floor = Inns.stageFloor(level, inn, stage);
        List<class_1646> others = level.method_8390(class_1646.class,
                class_238.method_19316(inn),
                other -> other != musician && other.method_5858(musician) < 24 * 24);

        // tempt draws everybody else to the musician's post.
        if (word.equals("tempt"))
        {
            others.forEach(other -> point(other, stage.post()));
        }

        // holding counts villagers whose look target is the musician; watching also needs that
        // target to see them. The result adds on, watching and coming, so a villager on the stage
        // and staring counts twice and the total can exceed others.
        if (!word.isEmpty())
        {
            long on = others.stream().filter(other -> onTheStage(other, stage, floor)).count();
            long holding = others.stream().filter(other -> looksAt(other, musician)).count();
            long watching = others.stream().filter(other -> watches(other, musician)).count();
            long coming = others.stream().filter(other -> comingTo(other, musician)).count();
            StringBuilder crowd = new StringBuilder();
            for (class_1646 stray : others)
            {
                if (!onTheStage(stray, stage, floor))
                {
                    continue;
                }
                crowd.append(String.format(Locale.ROOT, " on=%.2f,%.2f,%.2f",
                        stray.method_23317(), stray.method_23318(), stray.method_23321()));
            }
            say(source, "stage " + stage.noteBlock().method_23854() + " " + word
                    + ": musician=" + (onTheStage(musician, stage, floor) ? "on it" : "OFF IT")
                    + " others=" + others.size()
                    + " on the stage=" + on
                    + " looking at them=" + holding
                    + " heads turned=" + watching
                    + " coming to them=" + coming
                    + crowd);
            return (int) (on + watching + coming);
        }

        say(source, "stage at " + stage.noteBlock().method_23854()
                + (known != null ? ", in a recognised inn" : ", in no village's inn")
                + ": the musician stands at " + stage.post().method_23854()
                + ", and " + floor.size() + " square(s) are theirs");
        // Each stage square is listed, and the top of the note block and the post are labelled
        // where they appear.
        for (class_2338 square : floor)
        {
            say(source, "  " + square.method_23854()
                    + (square.equals(stage.noteBlock().method_10084()) ? ", the top of the note block"
                    : square.equals(stage.post()) ? ", their post" : ""));
        }

        // Unlike the brief form, bothering counts each villager once however many of the three
        // things they are doing.
        int bothering = 0;
        for (class_1646 other : others)
        {
            boolean where = onTheStage(other, stage, floor);
            boolean look = watches(other, musician);
            boolean come = comingTo(other, musician);
            if (where || look || come)
            {
                bothering++;
            }
            say(source, "  %-9s %-22s %s".formatted(
                    Inns.is(other, Inns.INNKEEPER) ? "innkeeper"
                            : Inns.is(other, Inns.REGULAR) ? "regular" : "villager",
                    other.method_24515().method_23854(),
                    (where ? "ON THE STAGE" : (int) Math.sqrt(other.method_5858(musician)) + " away")
                            + (look ? ", LOOKING AT THEM" : "")
                            + (come ? ", ON THEIR WAY TO THEM" : "")));
        }
        say(source, "  bothering the musician: " + bothering + " of " + others.size()
                + (bothering == 0 ? "" : "  (on the stage, staring, or walking over to talk)"));
        return bothering;
    }

    /**
     * Rounds the feet height as place does, and counts a villager standing on a stage square or
     * one block above it.
     */
    private static boolean onTheStage(class_1646 person, Inns.Stage stage, Set<class_2338> floor)
    {
        class_2338 node = new class_2338(person.method_31477(),
                (int) Math.floor(person.method_23318() + 0.5), person.method_31479());
        return floor.contains(node) || floor.contains(node.method_10074());
    }

    /** Whether the villager's look target is the musician. */
    private static boolean looksAt(class_1646 watcher, class_1646 musician)
    {
        return tracks(watcher, musician) != null;
    }

    /** Whether the villager's look target is the musician and is seen by the villager. */
    private static boolean watches(class_1646 watcher, class_1646 musician)
    {
        class_4102 tracker = tracks(watcher, musician);
        return tracker != null && tracker.method_18990(watcher);
    }

    /**
     * Returns the villager's look-target memory only when it is a class_4102 tracking this very
     * musician, compared by identity, and null otherwise.
     */
    private static @Nullable class_4102 tracks(class_1646 watcher, class_1646 musician)
    {
        return watcher.method_18868().method_18904(class_4140.field_18446)
                .filter(class_4102.class::isInstance).map(class_4102.class::cast)
                .filter(tracker -> tracker.method_35066() == musician).orElse(null);
    }

    /**
     * True only when the walk-to-entity memory holds this musician by identity; an empty memory
     * gives false.
     */
    private static boolean comingTo(class_1646 watcher, class_1646 musician)
    {
        return watcher.method_18868().method_18904(class_4140.field_18447)
                .map(target -> target == musician).orElse(false);
    }

    /**
     * Lists the jobs offered inside an inn, can refuse them with the refuse word, and shows where
     * every villager near the inn works. The inn comes from the caller's block first, then from
     * the nearest innkeeper's block, then from around that innkeeper.
     */
    private static int jobs(class_2168 source, boolean refuse)
    {
        class_3218 level = source.method_9225();
        class_243 at = source.method_9222();
        class_3341 known = Inns.at(level, class_2338.method_49638(at));
        class_1646 keeper = keeperNear(level, at);
        if (known == null && keeper != null)
        {
            known = Inns.at(level, keeper.method_24515());
        }
        // Only when both are missing does the command stop. When known is still null here, keeper
        // is set, so around always gets a position.
        if (known == null && keeper == null)
        {
            say(source, "not inside a recognised inn, and no innkeeper within 24 blocks of "
                    + class_2338.method_49638(at).method_23854());
            return 0;
        }
        // With no recognised inn, everything around the innkeeper is looked at instead.
        class_3341 inn = known != null ? known : around(keeper.method_24515());

        say(source, (known != null ? "a recognised inn, from " : "no village's inn, so everything within 24 blocks of the innkeeper, from ")
                + inn.method_35415() + "," + inn.method_35416() + "," + inn.method_35417());

        // The third flag of each record decides between taken and free in the listing.
        List<class_4156> offered = InnFolk.workOffered(level, inn);
        for (class_4156 record : offered)
        {
            say(source, "  " + record.method_19142().method_55840() + " at " + record.method_19141().method_23854()
                    + (record.method_19140() ? ", TAKEN, somebody has this as their job or is on their way to it"
                    : ", free to whoever asks first"));
        }
        // Refusing happens after the listing, so the offered lines show the jobs as they were
        // before.
        int refused = refuse ? InnFolk.refuseWork(level, inn) : 0;

        int working = 0;
        for (class_1646 person : level.method_18467(class_1646.class,
                class_238.method_19316(inn).method_1014(4.0)))
        {
            String role = Inns.is(person, Inns.INNKEEPER) ? "innkeeper"
                    : Inns.is(person, Inns.MUSICIAN) ? "musician"
                    : Inns.is(person, Inns.REGULAR) ? "regular" : "-";
            // A villager's work site is read from its job-site memory, and counted as working here
            // only when that position lies inside the inn box, not the widened search box.
            class_2338 site = person.method_18868().method_18904(class_4140.field_18439)
                    .map(class_4208::comp_2208).orElse(null);
            if (site != null && inn.method_14662(site))
            {
                working++;
            }
            say(source, "    %-9s trade=%-22s sold=%-5s works at %s".formatted(
                    role,
                    class_7923.field_41195.method_10221(person.method_7231().method_16924()),
                    person.method_19269() > 0 ? "yes" : "never",
                    site == null ? "nothing"
                            : site.method_23854() + (inn.method_14662(site) ? ", WHICH IS IN THIS INN" : "")));
        }
        // The hint is left off only when offered less refused is 0 and nobody works in the inn.
        // When anything was refused the first hint is shown; otherwise the second. The result is
        // offered less refused: 3 offered and 3 refused returns 0.
        say(source, "  jobs: offered=" + offered.size() + " refused=" + refused
                + " working here=" + working
                + (offered.size() - refused == 0 && working == 0 ? ""
                : refused > 0
                ? "  (vanilla lets go of whoever had them within a tick or two. Ask again.)"
                : "  (an inn somebody is watching reads 0 and 0)"));
        return offered.size() - refused;
    }

    /**
     * Nearest innkeeper in the same 24-block cube used for musicians, by squared distance from the
     * given point, or null when there is none.
     */
    private static @Nullable class_1646 keeperNear(class_3218 level, class_243 at)
    {
        return level.method_8390(class_1646.class,
                        new class_238(at, at).method_1014(NEARBY),
                        villager -> Inns.is(villager, Inns.INNKEEPER))
                .stream()
                .min(Comparator.comparingDouble(villager -> villager.method_5707(at)))
                .orElse(null);
    }

    /**
     * Spans 24 blocks each way in x and z, 8 below and 14 above. From (100,64,-20) it runs from
     * 76,56,-44 to 124,78,4, inclusive.
     */
    private static class_3341 around(class_2338 from)
    {
        return new class_3341(from.method_10263() - 24, from.method_10264() - 8, from.method_10260() - 24,
                from.method_10263() + 24, from.method_10264() + 14, from.method_10260() + 24);
    }

    private static String describe(@Nullable Inns.Flap flap)
    {
        return flap == null
                ? "flap: NONE they can walk through from here, so they come over the counter"
                : "flap: " + flap.hatch().method_23854() + ", from " + flap.behind().method_23854()
                + " behind the bar out onto " + flap.room().method_23854();
    }

    /**
     * A route that does not arrive is described by where it stops and the bedside it was making
     * for. One that arrives names the door it stops beside, or notes that it stops at the bedside
     * when no door is within reach of the bed.
     */
    private static String describe(Escort.Route route)
    {
        if (!route.arrives())
        {
            return "NO WAY TO IT, the nearest they get is " + route.stop().method_23854()
                    + " after " + route.steps() + " steps, making for " + route.bedside().method_23854();
        }
        return "stops at " + route.stop().method_23854()
                + (route.door() == null ? ", the bedside, no door within reach of the bed"
                : ", beside the door at " + route.door().method_23854())
                + ", " + route.steps() + " steps";
    }

    /**
     * Locates villages of each type, generates only their structure starts, and measures how much room
     * their streets leave for buildings of each footprint.
     */
    private static int probe(class_2168 source, int wanted)
    {
        class_3218 level = source.method_9225();
        class_3485 templates = source.method_9211().method_27727();
        class_2378<class_3195> registry = level.method_30349().method_30530(class_7924.field_41246);
        // One random source, made from 0L, is shared by every village measured in this call and
        // handed to the template block lookups below.
        class_5819 random = class_5819.method_43049(0L);
        say(source, "probing %d village(s) of each of %d types, generating structure starts only"
                .formatted(wanted, TYPES.size()));
        Tally overall = new Tally();
        for (String type : TYPES)
        {
            class_2960 id = class_2960.method_60656(type);
            class_6880<class_3195> holder = registry
                    .method_40264(class_5321.method_29179(class_7924.field_41246, id)).orElse(null);
            // A type missing from the registry is reported and skipped, and adds nothing to the
            // overall tally.
            if (holder == null)
            {
                say(source, "  %-16s no such structure".formatted(type));
                continue;
            }
            Tally tally = new Tally();
            Set<class_2338> seen = new HashSet<>();
            for (int i = 0; i < wanted; i++)
            {
                // Search points lie on a grid eight columns wide, STRIDE apart: i=10 gives (6000,
                // 0, 3000). Points near each other can find the same village, so seen drops
                // repeats. The wanted count is therefore the most villages measured per type, not
                // a promise.
                class_2338 from = new class_2338(i % 8 * STRIDE, 0, i / 8 * STRIDE);
                Pair<class_2338, class_6880<class_3195>> found = level.method_14178().method_12129()
                        .method_12103(level, class_6885.method_40246(holder), from, REACH, false);
                if (found != null && seen.add(found.getFirst()))
                {
                    class_3449 start = startAt(level, found.getFirst(), holder.comp_349());
                    // A village is measured only when its start was found in that chunk and passes
                    // the start's own check.
                    if (start != null && start.method_16657())
                    {
                        measure(templates, random, start, tally);
                    }
                }
            }
            report(source, type, tally);
            // Each type's tally is reported first, then folded into the overall one for the final
            // ALL line.
            overall.add(tally);
        }
        say(source, "");
        report(source, "ALL", overall);
        return 1;
    }

    private static @Nullable class_3449 startAt(class_3218 level, class_2338 pos, class_3195 structure)
    {
        // The block position is shifted right by 4 to get chunk coordinates, which rounds toward
        // negative infinity: x=-1 gives chunk -1, not 0. The chunk is loaded only as far as the
        // status passed.
        class_2791 chunk = level.method_22342(pos.method_10263() >> 4, pos.method_10260() >> 4,
                class_2806.field_16423);
        return chunk.method_12181(structure);
    }

    /** Measures one village's streets, free building slots, and which footprints fit at those slots. */
    private static void measure(class_3485 templates, class_5819 random, class_3449 start, Tally tally)
    {
        List<class_3443> pieces = start.method_14963();
        List<class_3790> streets = new ArrayList<>();
        int[] here = new int[FOOTPRINTS.length];
        int[] hereLoose = new int[FOOTPRINTS.length];
        boolean hasInn = false;
        int buildings = 0;
        // Only class_3790 pieces with a single template are classified: "/streets/" in the path
        // makes a street and "/houses/" counts a building. The inn test is separate, so an inn
        // piece also counts as a house when its path says so.
        for (class_3443 piece : pieces)
        {
            if (piece instanceof class_3790 placed)
            {
                class_2960 template = templateOf(placed.method_16644());
                if (template == null)
                {
                    continue;
                }
                if (template.method_12832().contains("/streets/"))
                {
                    streets.add(placed);
                }
                else if (template.method_12832().contains("/houses/"))
                {
                    buildings++;
                }
                if (Inns.isInn(placed.method_16644()))
                {
                    hasInn = true;
                }
            }
        }
        // Every measured village is counted, even one with no streets, which then adds no slots.
        tally.villages++;
        if (hasInn)
        {
            tally.withInn++;
        }
        tally.streets += streets.size();
        tally.buildings += buildings;

        // Every piece that is not a street.
        List<class_3443> solid = new ArrayList<>();
        for (class_3443 piece : pieces)
        {
            if (!streets.contains(piece))
            {
                solid.add(piece);
            }
        }

        // Each street's box height is summed with a tile count, so report can print the mean tile
        // height.
        for (class_3790 street : streets)
        {
            class_3341 box = street.method_14935();
            tally.tileHeight += box.method_14660();
            tally.tiles++;

            // Slots are the street template's blocks whose data names
            // "minecraft:building_entrance". The facing comes from the block state, and the front
            // is the block one step out that way.
            for (class_3499.class_3501 piece : street.method_16644()
                    .method_16627(templates, street.method_16648(), street.method_16888(), random))
            {
                if (piece.comp_1343() == null
                        || !"minecraft:building_entrance".equals(piece.comp_1343().method_10558("name")))
                {
                    continue;
                }
                tally.slots++;
                class_2350 out = class_3748.method_26378(piece.comp_1342());
                class_2338 front = piece.comp_1341().method_10093(out);
                // inward counts slots whose front lies inside the street's own box, and report
                // shows it as a share of all slots.
                if (box.method_14662(front))
                {
                    tally.inward++;
                }

                // A slot is free only when no non-street piece's box holds its front block.
                boolean taken = false;
                for (class_3443 other : solid)
                {
                    if (other.method_14935().method_14662(front))
                    {
                        taken = true;
                        break;
                    }
                }
                if (taken)
                {
                    continue;
                }
                tally.free++;

                // Three tests per footprint: vanilla needs the box inside the street's own tile
                // and clear of other pieces; ours needs only the clearance; tidy also keeps it off
                // every other street. vanilla and tidy can only count slots that ours counts too.
                for (int f = 0; f < FOOTPRINTS.length; f++)
                {
                    class_3341 fit = footprint(front, out, FOOTPRINTS[f][0], FOOTPRINTS[f][1]);
                    if (within(box, fit) && clear(solid, fit))
                    {
                        tally.vanilla[f]++;
                    }
                    // Clear of every piece that is not a street.
                    if (clear(solid, fit))
                    {
                        tally.ours[f]++;
                        hereLoose[f]++;
                    }
                    // And off every street but the one the slot belongs to.
                    if (clear(solid, fit) && offOtherRoads(streets, street, fit))
                    {
                        tally.tidy[f]++;
                        here[f]++;
                    }
                }
            }
        }
        // After all streets, a village counts once per footprint that fit at one or more slots,
        // whatever the number of slots.
        for (int f = 0; f < FOOTPRINTS.length; f++)
        {
            if (here[f] > 0)
            {
                tally.fits[f]++;
            }
            if (hereLoose[f] > 0)
            {
                tally.fitsLoose[f]++;
            }
        }
    }

    /** The box a {@code w x d} building spans, centred across a slot's front and running out from it. */
    private static class_3341 footprint(class_2338 front, class_2350 out, int w, int d)
    {
        // The side axis is the outward direction turned by method_10170, and the width is split
        // round the front block. w=13 gives half 6 and spans -6..+6; w=18 gives half 9 and spans
        // -9..+8, still 18 blocks. The depth runs from the front block out to d-1 further.
        class_2350 side = out.method_10170();
        int half = w / 2;
        class_2338 near = front.method_10079(side, -half);
        class_2338 far = front.method_10079(side, w - 1 - half).method_10079(out, d - 1);
        // Min and max are taken because side or out can point toward negative coordinates.
        return new class_3341(
                Math.min(near.method_10263(), far.method_10263()), front.method_10264(),
                Math.min(near.method_10260(), far.method_10260()),
                Math.max(near.method_10263(), far.method_10263()), front.method_10264() + HEIGHT - 1,
                Math.max(near.method_10260(), far.method_10260()));
    }

    /** Whether inner lies wholly inside outer, in x and z. */
    private static boolean within(class_3341 outer, class_3341 inner)
    {
        // Height is not compared, so a footprint taller than the street's box can still count as
        // inside it.
        return inner.method_35415() >= outer.method_35415() && inner.method_35418() <= outer.method_35418()
                && inner.method_35417() >= outer.method_35417() && inner.method_35420() <= outer.method_35420();
    }

    /**
     * Fails as soon as any non-street piece's box intersects the footprint. Streets are not in
     * that list, so this test alone lets the box run across any street.
     */
    private static boolean clear(List<class_3443> solid, class_3341 box)
    {
        for (class_3443 other : solid)
        {
            if (other.method_14935().method_14657(box))
            {
                return false;
            }
        }
        return true;
    }

    /** Whether the box stays off every street but its own. */
    private static boolean offOtherRoads(List<class_3790> streets, class_3790 own, class_3341 box)
    {
        // The slot's own street is skipped, so a footprint may overlap the street it belongs to,
        // but no other one.
        for (class_3790 street : streets)
        {
            if (street == own || !street.method_14935().method_14657(box))
            {
                continue;
            }
            return false;
        }
        return true;
    }

    @Nullable
    private static class_2960 templateOf(class_3784 element)
    {
        if (element instanceof class_3781 single)
        {
            // The accessor's template is read from its left side, and a right side gives null.
            return ((SinglePoolElementAccessor) single).rpg_villagers$template().left().orElse(null);
        }
        // Only a single element names one template.
        return null;
    }

    /**
     * Counters for one set of villages; probe fills one per type and sums them all with add.
     */
    private static final class Tally
    {
        int villages;
        int withInn;
        int streets;
        int buildings;
        int slots;
        int free;
        int inward;
        int tiles;
        int tileHeight;

        /** Per footprint size: free slots where it fits inside the street's own tile and clear of other pieces. */
        final int[] vanilla = new int[FOOTPRINTS.length];
        /** Per footprint size: free slots where it is clear of other pieces. */
        final int[] ours = new int[FOOTPRINTS.length];
        /** Per footprint size: free slots where it is also off every other street. */
        final int[] tidy = new int[FOOTPRINTS.length];
        /** Per footprint size: villages with at least one slot counted in tidy. */
        final int[] fits = new int[FOOTPRINTS.length];
        /** Per footprint size: villages with at least one slot counted in ours. */
        final int[] fitsLoose = new int[FOOTPRINTS.length];

        /**
         * Each array is indexed by footprint, and all five have FOOTPRINTS.length entries, so one
         * loop covers them.
         */
        void add(Tally other)
        {
            this.villages += other.villages;
            this.withInn += other.withInn;
            this.streets += other.streets;
            this.buildings += other.buildings;
            this.slots += other.slots;
            this.free += other.free;
            this.inward += other.inward;
            this.tiles += other.tiles;
            this.tileHeight += other.tileHeight;
            for (int i = 0; i < this.vanilla.length; i++)
            {
                this.vanilla[i] += other.vanilla[i];
                this.ours[i] += other.ours[i];
                this.tidy[i] += other.tidy[i];
                this.fits[i] += other.fits[i];
                this.fitsLoose[i] += other.fitsLoose[i];
            }
        }
    }

    private static void report(class_2168 source, String label, Tally tally)
    {
        // Returning here keeps the per-village division below from dividing by zero.
        if (tally.villages == 0)
        {
            say(source, "  %-16s no villages found".formatted(label));
            return;
        }
        // Counts are turned into per-village means: 8 villages with 2 inns prints inns=2 (25%).
        double per = 1.0 / tally.villages;
        say(source, ("  %-16s villages=%2d inns=%2d (%3.0f%%) | per village: streets=%.1f houses=%.1f "
                + "slots=%.1f free=%.1f | slots pointing into own tile=%.0f%% | mean tile height=%.1f").formatted(
                label, tally.villages, tally.withInn, 100.0 * tally.withInn / tally.villages,
                tally.streets * per, tally.buildings * per, tally.slots * per, tally.free * per,
                tally.slots == 0 ? 0 : 100.0 * tally.inward / tally.slots,
                tally.tiles == 0 ? 0 : (double) tally.tileHeight / tally.tiles));
        // Each footprint line gives the share of villages with room, then the mean of the three
        // slot counts per village.
        for (int f = 0; f < FOOTPRINTS.length; f++)
        {
            // Share of villages with room at all, and with room that also keeps off other streets.
            double any = tally.villages == 0 ? 0 : 100.0 * tally.fitsLoose[f] / tally.villages;
            double tidy = tally.villages == 0 ? 0 : 100.0 * tally.fits[f] / tally.villages;
            say(source, "      %2dx%-2d  villages with room %5.1f%% (%5.1f%% keeping off other roads), free slots each: vanilla %.2f | ours %.2f | tidy %.2f"
                    .formatted(FOOTPRINTS[f][0], FOOTPRINTS[f][1], any, tidy,
                            tally.vanilla[f] * per, tally.ours[f] * per, tally.tidy[f] * per));
        }
    }

    private static void say(class_2168 source, String line)
    {
        // Every line goes to the caller as chat text and to the log, lowercased with Locale.ROOT
        // so the casing does not depend on the server's locale.
        source.method_9226(() -> class_2561.method_43470(line), false);
        RpgVillagers.LOGGER.info("[inn probe] {}",
                line.isEmpty() ? "" : line.toLowerCase(Locale.ROOT));
    }
}
