/*
 * Books inn rooms for players and carries out what happens when they wake in one. A resource
 * loader reads two files from the lodging directory: rested holds the dialogue actions run on
 * waking, and shown holds the Escort lines. Every INTERVAL ticks, tick looks for inns around each
 * player through Inns.at. The first time an inn is seen, it removes the points of interest at its
 * bed heads so that villagers cannot claim them. A booking is a persistent per-player attachment
 * holding the inn's minimum corner, which give sets and woke checks and uses up. init must run
 * before give, isTheirs or woke, because it creates that attachment.
 */
package net.jalvoto.rpgvillagers.inn;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1309;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2742;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3341;
import net.minecraft.class_3695;
import net.minecraft.class_4208;
import net.minecraft.class_4309;
import net.minecraft.server.MinecraftServer;
import net.jalvoto.rpgdialogue.dialogue.DialogueAction;
import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.jalvoto.rpgdialogue.platform.Services;
import net.jalvoto.rpgdialogue.platform.services.IAttachmentHelper;
import net.jalvoto.rpgvillagers.RpgVillagers;

/**
 * Rooms at inns: booking one for a player, what waking up in it does, and keeping the
 * guest beds free of villagers.
 */
public final class Lodging {

    /**
     * Null until init creates it. Holds the minimum corner of the booked inn, or empty when there
     * is no booking.
     */
    private static IAttachmentHelper.Attached<Optional<class_2338>> room;

    private static final Loader LOADER = new Loader();

    /**
     * The number of ticks between scans: 100, which is five seconds at the standard twenty ticks
     * per second.
     */
    private static final int INTERVAL = 100;

    /**
     * Inns already handled, keyed by dimension and minimum corner, held in memory only until clear
     * empties it.
     */
    private static final Set<class_4208> settled = new HashSet<>();

    public static final class_2960 ID = RpgVillagers.id("lodging");

    public static class_3302 loader() {
        return LOADER;
    }

    public static void init() {
        RpgVillagers.LOGGER.info("Initialising inn lodging");

        // Stored as a list of at most one position.
        room = Services.ATTACHMENTS.persistent(
                RpgVillagers.id("room"),
                class_2338.field_25064.listOf()
                        .xmap(held -> held.stream().findFirst(), held -> held.map(List::of).orElseGet(List::of)),
                Optional::empty,
                true
        );
    }

    public static void tick(MinecraftServer server) {
        // Only ticks divisible by 100 scan; for example tick 300 scans and ticks 301 to 399 return
        // here.
        if (server.method_3780() % INTERVAL != 0) {
            return;
        }

        for (class_3218 level : server.method_3738()) {
            for (class_3222 player : level.method_18456()) {
                // Null when no inn templates are loaded or when the player's block lies outside
                // every inn piece.
                class_3341 inn = Inns.at(level, player.method_24515());

                if (inn != null) {
                    opened(level, inn);
                }
            }
        }
    }

    public static void clear() {
        settled.clear();
    }

    /**
     * The first time a player comes near an inn, removes the points of interest of its beds,
     * so villagers do not claim them as homes.
     */
    static void opened(class_3218 level, class_3341 inn) {
        // The minimum corner identifies the inn, the same key that give stores and isTheirs
        // compares.
        class_2338 corner = new class_2338(inn.method_35415(), inn.method_35416(), inn.method_35417());

        // Set.add returns false for a key already present, so later visits to the same inn stop
        // here.
        if (!settled.add(class_4208.method_19443(level.method_27983(), corner))) {
            return;
        }

        int freed = 0;

        for (class_2338 pos : class_2338.method_10097(
                new class_2338(inn.method_35415(), inn.method_35416(), inn.method_35417()),
                new class_2338(inn.method_35418(), inn.method_35419(), inn.method_35420()))) {
            // Only bed heads that the point-of-interest storage reports an entry for are removed;
            // skipping foot halves counts each bed once.
            if (!isBedHead(level.method_8320(pos)) || level.method_19494().method_19132(pos).isEmpty()) {
                continue;
            }

            // The scan's position is copied to an immutable one before it is handed on.
            level.method_19494().method_19112(pos.method_10062());
            freed++;
        }

        if (freed > 0) {
            RpgVillagers.LOGGER.debug("Freed {} guest bed(s) at the inn at {}", freed, corner);
        }
    }

    private static boolean isBedHead(class_2680 state) {
        // Tests the bed-part property for the head half.
        return state.method_26204() instanceof class_2244
                && state.method_11654(class_2741.field_12483) == class_2742.field_12560;
    }

    /** The heads of the inn's unoccupied beds. */
    static List<class_2338> freeBeds(class_3218 level, class_3341 inn) {
        List<class_2338> free = new ArrayList<>();

        for (class_2338 pos : class_2338.method_10097(
                new class_2338(inn.method_35415(), inn.method_35416(), inn.method_35417()),
                new class_2338(inn.method_35418(), inn.method_35419(), inn.method_35420()))) {
            class_2680 state = level.method_8320(pos);

            // A bed counts as free while its occupied property is false.
            if (isBedHead(state) && !state.method_11654(class_2244.field_9968)) {
                free.add(pos.method_10062());
            }
        }

        return free;
    }

    static Escort.Lines lines() {
        return LOADER.lines;
    }

    /** Books the player a room at this inn, remembered by the inn's corner. */
    public static void give(class_3222 player, class_3341 inn) {
        // Overwrites any earlier booking, so a player holds at most one room.
        room.set(player, Optional.of(new class_2338(inn.method_35415(), inn.method_35416(), inn.method_35417())));
    }

    static boolean isTheirs(class_3222 player, class_3341 inn) {
        class_2338 paid = room.get(player).orElse(null);

        // Matches only when the stored corner equals this inn's minimum corner.
        return paid != null
                && paid.equals(new class_2338(inn.method_35415(), inn.method_35416(), inn.method_35417()));
    }

    /**
     * When a player wakes, outside the night, in a bed of the inn they booked, the booking is
     * used up and the rest actions run.
     */
    public static void woke(class_1309 sleeper, class_2338 bed) {
        if (!(sleeper instanceof class_3222 player) || !(player.method_37908() instanceof class_3218 level)) {
            return;
        }

        // Nothing happens without a booking, or while it is night.
        if (room.get(player).isEmpty() || level.method_23886()) {
            return;
        }

        class_3341 inn = Inns.at(level, bed);

        // The bed must lie inside an inn piece, and that inn must be the booked one.
        if (inn == null || !isTheirs(player, inn)) {
            return;
        }

        // The booking is cleared before the actions run, so one booking pays for a single waking.
        room.set(player, Optional.empty());

        // The context carries only the player; its second argument is null.
        DialogueContext context = new DialogueContext(player, null);

        for (DialogueAction action : LOADER.actions) {
            action.run(context);
        }
    }

    private static final class Loader extends class_4309 {
        private static final String DIRECTORY = "lodging";

        private static final class_2960 RESTED = RpgVillagers.id("rested");
        private static final class_2960 SHOWN = RpgVillagers.id("shown");

        private static final Codec<List<DialogueAction>> CODEC = DialogueAction.CODEC.listOf().fieldOf("actions").codec();

        private List<DialogueAction> actions = List.of();
        private Escort.Lines lines = Escort.Lines.NONE;

        private Loader() {
            super(new Gson(), DIRECTORY);
        }

        @Override
        protected void method_18788(Map<class_2960, JsonElement> files, class_3300 resources, class_3695 profiler) {
            // Files are looked up by their id; a missing file leaves no actions, and a failed
            // parse is logged and keeps any partial result or falls back to none.
            JsonElement rested = files.get(RESTED);

            actions = rested == null
                    ? List.of()
                    : CODEC.parse(JsonOps.INSTANCE, rested)
                    .resultOrPartial(error -> RpgVillagers.LOGGER.error("Could not read what a night's rest is worth: {}", error))
                    .orElse(List.of());

            JsonElement shown = files.get(SHOWN);

            // Same pattern for the escort lines, falling back to NONE.
            lines = shown == null
                    ? Escort.Lines.NONE
                    : Escort.Lines.CODEC.parse(JsonOps.INSTANCE, shown)
                    .resultOrPartial(error -> RpgVillagers.LOGGER.error("Could not read what is said on the way to a room: {}", error))
                    .orElse(Escort.Lines.NONE);
        }
    }

    private Lodging() {
    }
}
