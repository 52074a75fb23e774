package net.jalvoto.rpgvillagers.village;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;
import net.jalvoto.rpgdialogue.dialogue.Attention;
import net.jalvoto.rpgdialogue.dialogue.Composure;
import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.jalvoto.rpgdialogue.dialogue.DialogueManager;
import net.jalvoto.rpgdialogue.murmur.MurmurLine;
import net.jalvoto.rpgdialogue.murmur.MurmurManager;
import net.jalvoto.rpgvillagers.RpgVillagers;

import org.jetbrains.annotations.Nullable;

/**
 * Villagers who actually talk to each other.
 *
 * Two free villagers standing close together near a player may start an
 * exchange, voiced line by line as murmurs. The partners hold each other's
 * attention through {@link Attention.Holding}, and the exchange ends when
 * either is interrupted, moves away or the lines run out. No new exchange
 * starts within earshot of one already going, and both partners stay quiet
 * for a while afterwards.
 */
public final class VillageChatter {

    private static final ExchangeLoader LOADER = new ExchangeLoader();

    /** How close two villagers must stand to start an exchange. */
    private static final double WITHIN = 4.5;

    /** How far around a player to look for villagers. */
    private static final double SEEN_WITHIN = 32.0;

    /** No new exchange starts for a player this close to one already going. */
    private static final double EARSHOT = 20.0;

    /** Ticks between attempts to start an exchange. */
    private static final int INTERVAL = 40;

    /**
     * The least number of ticks between two lines.
     */
    private static final int BEAT = 34;

    /**
     * Characters per tick. A 45-character line waits BEAT + 45 / 0.9 = 34 + 50 = 84 ticks.
     */
    private static final float READ_AT = 0.9F;

    /** Ticks of quiet after every exchange, plus up to {@link #QUIET_SPREAD} more. */
    private static final int QUIET_FOR = 900;

    private static final int QUIET_SPREAD = 1200;

    private static final class Chat {
        private final class_5321<class_1937> where;
        private final UUID opener;
        private final UUID replier;
        private final List<MurmurLine> lines;
        private final DialogueContext context;
        private int at;
        private long nextAt;

        private Chat(class_5321<class_1937> where, UUID opener, UUID replier, List<MurmurLine> lines, DialogueContext context, long now) {
            this.where = where;
            this.opener = opener;
            this.replier = replier;
            this.lines = lines;
            this.context = context;
            this.nextAt = now;
        }

        private UUID speaking() {
            // The opener says the even lines and the replier the odd ones, starting with the
            // opener at line 0.
            return at % 2 == 0 ? opener : replier;
        }
    }

    /** Who is in an exchange, and with whom. */
    private static final Map<UUID, Chat> talking = new HashMap<>();

    /** Cooling down after one, keyed the same way. */
    private static final Map<UUID, Long> quietUntil = new HashMap<>();

    public static void init() {
        RpgVillagers.LOGGER.info("Initialising village conversations between neighbours");
        Attention.HOLDING.register(VillageChatter::partnerOf);
        Attention.BROKE_OFF.register(VillageChatter::end);
    }

    public static ExchangeLoader loader() {
        return LOADER;
    }

    public static void tick(MinecraftServer server) {
        for (class_3218 level : server.method_3738()) {
            carryOn(level);
        }
        // Running exchanges advance every tick. New ones are tried only every INTERVAL ticks.
        if (server.method_3780() % INTERVAL != 0) {
            return;
        }
        for (class_3218 level : server.method_3738()) {
            maybeStart(level);
        }
    }

    /**
     * Drops every exchange and cooldown, without quieting anyone.
     */
    public static void clear() {
        talking.clear();
        quietUntil.clear();
    }

    /** The partner of someone in an exchange. */
    @Nullable
    public static class_1297 partnerOf(class_1308 mob) {
        if (talking.isEmpty()) {
            return null;
        }
        Chat chat = talking.get(mob.method_5667());
        if (chat != null && mob.method_37908() instanceof class_3218 level) {
            UUID other = chat.opener.equals(mob.method_5667()) ? chat.replier : chat.opener;
            // Looked up in the mob's own level, so this is null when the partner is not loaded
            // there.
            return level.method_14190(other);
        }
        return null;
    }

    /** Whether this mob is taking part in an exchange. */
    public static boolean isTalking(class_1308 mob) {
        return !talking.isEmpty() && talking.containsKey(mob.method_5667());
    }

    /** Whether an exchange's opener in this level is within the radius of the entity. */
    public static boolean withinEarshotOf(class_3218 level, class_1297 of, double radius) {
        if (talking.isEmpty()) {
            return false;
        }
        for (Chat chat : talking.values()) {
            // Only the opener's position is measured; the replier's is not.
            if (!chat.where.equals(level.method_27983())) {
                continue;
            }
            class_1297 opener = level.method_14190(chat.opener);
            if (opener != null && opener.method_5858(of) <= radius * radius) {
                return true;
            }
        }
        return false;
    }

    public static void end(class_1308 mob) {
        Chat chat = talking.get(mob.method_5667());
        if (chat == null) {
            return;
        }
        // Ending through either partner finishes the whole exchange and quiets both.
        finish(chat, mob.method_37908().method_8510());
    }

    private static void finish(Chat chat, long now) {
        talking.remove(chat.opener);
        talking.remove(chat.replier);

        // Jittered so pairs don't all become free again on the same tick.
        long quiet = now + QUIET_FOR + new Random(now ^ chat.opener.hashCode()).nextInt(QUIET_SPREAD);
        quietUntil.put(chat.opener, quiet);
        quietUntil.put(chat.replier, quiet);
    }

    static void carryOn(class_3218 level) {
        if (talking.isEmpty()) {
            return;
        }

        long now = level.method_8510();
        // Iterates over a copy because finish removes entries. Each live chat appears twice in
        // values. A finished one fails the identity check, and the second visit of a live one
        // stops at nextAt, since BEAT is positive.
        for (Chat chat : List.copyOf(talking.values())) {
            if (talking.get(chat.opener) != chat || !chat.where.equals(level.method_27983())) {
                continue;
            }

            class_1297 opener = level.method_14190(chat.opener);
            class_1297 replier = level.method_14190(chat.replier);
            // An unloaded, dead, preoccupied or distracted partner ends the exchange at once.
            if (!(opener instanceof class_1308 first) || !(replier instanceof class_1308 second) || !stillTalking(first, second)) {
                finish(chat, now);
                continue;
            }

            if (now < chat.nextAt) {
                continue;
            }

            // The exchange ends one wait after its last line, not as that line is said.
            if (chat.at >= chat.lines.size()) {
                finish(chat, now);
                continue;
            }

            class_1297 saying = chat.speaking().equals(chat.opener) ? opener : replier;
            // Settled against the context the exchange was picked with.
            class_2561 line = chat.lines.get(chat.at).settled(chat.context);
            say(saying, line);
            chat.at++;
            // A beat at least, longer for longer lines.
            chat.nextAt = now + BEAT + (long) (line.getString().length() / READ_AT);
        }
    }

    private static boolean stillTalking(class_1308 first, class_1308 second) {
        if (!first.method_5805() || !second.method_5805()) {
            return false;
        }
        // More than nine blocks apart ends the exchange.
        if (first.method_5858(second) > 81.0) {
            return false;
        }
        if (Composure.isPreoccupied(first) || Composure.isPreoccupied(second)) {
            return false;
        }
        // A partner that has started a dialogue ends the exchange.
        return DialogueManager.speakingTo(first) == null && DialogueManager.speakingTo(second) == null;
    }

    private static void say(class_1297 speaker, class_2561 line) {
        MurmurManager.speak(speaker, line, EARSHOT);
    }

    private static void maybeStart(class_3218 level) {
        // With no exchanges loaded or no players in the level, nothing can start.
        if (LOADER.all().isEmpty() || level.method_18456().isEmpty()) {
            return;
        }

        long now = level.method_8510();
        for (class_3222 player : level.method_18456()) {
            if (pairNear(level, player, now)) {
                // At most one exchange starts per level per attempt.
                return;
            }
        }
    }

    static boolean pairNear(class_3218 level, class_3222 player, long now) {
        List<class_1646> about = new ArrayList<>(level.method_8390(class_1646.class,
                player.method_5829().method_1014(SEEN_WITHIN),
                villager -> free(villager, now) && !Villagers.isBusy(villager)
        ));
        if (about.size() < 2) {
            return false;
        }

        // Don't start one within earshot of another.
        if (withinEarshotOf(level, player, EARSHOT)) {
            return false;
        }

        // Shuffled from the time, so the same two don't always strike up.
        Collections.shuffle(about, new Random(now));

        for (class_1646 opener : about) {
            for (class_1646 replier : about) {
                // The squared distance is compared against 4.5 * 4.5 = 20.25.
                if (opener == replier || opener.method_5858(replier) > WITHIN * WITHIN) {
                    continue;
                }

                // Conditions see only the player and the opener; the replier is never tested.
                DialogueContext context = new DialogueContext(player, opener);
                Exchange exchange = Exchange.pick(LOADER.all(), context, player.method_59922());
                if (exchange == null) {
                    // The first close pair with no fitting exchange ends this attempt. Other pairs
                    // wait for the next interval.
                    return false;
                }

                Chat chat = new Chat(level.method_27983(), opener.method_5667(), replier.method_5667(), exchange.lines(), context, now);
                talking.put(opener.method_5667(), chat);
                talking.put(replier.method_5667(), chat);
                return true;
            }
        }

        return false;
    }

    private static boolean free(class_1646 villager, long now) {
        // Dead villagers and children are never picked.
        if (!villager.method_5805() || villager.method_6109() || villager.method_6113()) {
            return false;
        }
        if (talking.containsKey(villager.method_5667())) {
            return false;
        }
        if (now < quietUntil.getOrDefault(villager.method_5667(), 0L)) {
            return false;
        }
        if (DialogueManager.speakingTo(villager) != null) {
            return false;
        }
        return !Composure.isPreoccupied(villager);
    }

    private VillageChatter() {
    }

}
