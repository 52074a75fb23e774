/*
 * Registers the inn dialogue conditions and actions and works each one out from the conversation
 * context. Every condition and action except InnFolk and ShowingRoom first finds an inn with of,
 * which tries the speaker's position and then the player's. Each condition computes one yes or no
 * answer and compares it with its "is" flag, which defaults to true when the data leaves it out.
 * ShowToRoom hands the villager target to Escort.begin, and ShowingRoom later asks Escort whether
 * that walk has a planned route for this same player.
 */
package net.jalvoto.rpgvillagers.inn;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3542;
import net.jalvoto.rpgdialogue.dialogue.DialogueAction;
import net.jalvoto.rpgdialogue.dialogue.DialogueCondition;
import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.jalvoto.rpgvillagers.RpgVillagers;

import org.jetbrains.annotations.Nullable;

/**
 * Dialogue conditions and actions for inns: where you stand, whether you have
 * a room, who belongs to the inn, and being shown to a room.
 */
public final class InnDialogue {
    /**
     * The inn at the speaker's side, or at the player's.
     */
    @Nullable
    static class_3341 of(DialogueContext context) {
        // The target is preferred. With no target the player is used, so both lookups then test
        // the player's own position.
        class_1297 speaker = context.target() != null ? context.target() : context.player();
        // Only server levels are searched for inns. Anywhere else the result is null, so Inside
        // with is=true fails and both actions do nothing.
        if (!(speaker.method_37908() instanceof class_3218 level)) return null;
        class_3341 theirs = Inns.at(level, speaker.method_24515());
        // Looking at the player second lets a speaker who stands just outside still refer to the
        // inn the player is in.
        return theirs != null ? theirs : Inns.at(level, context.player().method_24515());
    }

    public static void init() {
        RpgVillagers.LOGGER.info("Registering inn conditions and actions");
        DialogueCondition.register(RpgVillagers.id("in_inn"), Inside.CODEC);
        DialogueCondition.register(RpgVillagers.id("has_room"), HasRoom.CODEC);
        DialogueCondition.register(RpgVillagers.id("inn_folk"), InnFolk.CODEC);
        DialogueCondition.register(RpgVillagers.id("showing_room"), ShowingRoom.CODEC);
        DialogueAction.register(RpgVillagers.id("take_room"), TakeRoom.CODEC);
        DialogueAction.register(RpgVillagers.id("show_to_room"), ShowToRoom.CODEC);
    }

    /** Whether the conversation takes place in an inn. */
    public record Inside(boolean is) implements DialogueCondition {
        public static final MapCodec<Inside> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.BOOL.optionalFieldOf("is", true).forGetter(Inside::is)).apply(i, Inside::new));

        @Override
        public MapCodec<? extends DialogueCondition> codec() {
            return CODEC;
        }

        @Override
        public boolean test(DialogueContext context) {
            // With is=false the condition holds exactly when neither party stands in an inn.
            return (of(context) != null) == is;
        }
    }

    /** Whether the player has a room at this inn. */
    public record HasRoom(boolean is) implements DialogueCondition {
        public static final MapCodec<HasRoom> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.BOOL.optionalFieldOf("is", true).forGetter(HasRoom::is)).apply(i, HasRoom::new));

        @Override
        public MapCodec<? extends DialogueCondition> codec() {
            return CODEC;
        }

        @Override
        public boolean test(DialogueContext context) {
            class_3341 inn = of(context);
            // With no inn found the left side is false, so is=false passes: a player outside every
            // inn counts as having no room.
            return (inn != null && Lodging.isTheirs(context.player(), inn)) == is;
        }
    }

    /** Whether this villager is set to show the player to a room. */
    public record ShowingRoom(boolean is) implements DialogueCondition {
        public static final MapCodec<ShowingRoom> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.BOOL.optionalFieldOf("is", true).forGetter(ShowingRoom::is)).apply(i, ShowingRoom::new));

        @Override
        public MapCodec<? extends DialogueCondition> codec() {
            return CODEC;
        }

        @Override
        public boolean test(DialogueContext context) {
            // A missing or non-villager target counts as not showing. Escort.isShowing is true
            // only once a route was planned, so a walk whose route could not be worked out yet
            // still reads as not showing.
            boolean showing = context.targetAs(class_1646.class)
                    .map(host -> Escort.isShowing(host, context.player()))
                    .orElse(false);
            return showing == is;
        }
    }

    /** Whether the speaker belongs to the inn, optionally in a given role. */
    public record InnFolk(boolean is, Optional<Role> role) implements DialogueCondition {
        /**
         * Leaving role out tests membership in the inn at all, through Inns.isFolk.
         */
        public static final MapCodec<InnFolk> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.BOOL.optionalFieldOf("is", true).forGetter(InnFolk::is),
                Role.CODEC.optionalFieldOf("role").forGetter(InnFolk::role)).apply(i, InnFolk::new));

        public enum Role implements class_3542 {
            INNKEEPER("innkeeper", Inns.INNKEEPER),
            MUSICIAN("musician", Inns.MUSICIAN),
            REGULAR("regular", Inns.REGULAR);

            /**
             * name is the serialized id that CODEC reads and writes; tag is the Inns marker
             * checked on the speaker.
             */
            private final String name, tag;

            Role(String name, String tag) {
                this.name = name;
                this.tag = tag;
            }

            /**
             * Decodes a role by its serialized name.
             */
            public static final Codec<Role> CODEC = class_3542.method_28140(Role::values);

            @Override
            public String method_15434() {
                return name;
            }
        }

        @Override
        public MapCodec<? extends DialogueCondition> codec() {
            return CODEC;
        }

        @Override
        public boolean test(DialogueContext context) {
            class_1297 speaker = context.speaker();
            // Tests the speaking entity itself through its tag, not the inn found by position, so
            // it does not depend on where anyone stands.
            boolean theirs = role.map(r -> Inns.is(speaker, r.tag)).orElseGet(() -> Inns.isFolk(speaker));
            return theirs == is;
        }
    }

    /** Gives the player a room at this inn. */
    public record TakeRoom() implements DialogueAction {
        public static final MapCodec<TakeRoom> CODEC = MapCodec.unit(TakeRoom::new);

        @Override
        public MapCodec<? extends DialogueAction> codec() {
            return CODEC;
        }

        @Override
        public void run(DialogueContext context) {
            class_3341 inn = of(context);
            if (inn == null) return;
            // Which room is given is left to Lodging; this action only supplies the player and the
            // inn's bounds.
            Lodging.give(context.player(), inn);
        }
    }

    /** Has the villager show the player to a room. */
    public record ShowToRoom() implements DialogueAction {
        public static final MapCodec<ShowToRoom> CODEC = MapCodec.unit(ShowToRoom::new);

        @Override
        public MapCodec<? extends DialogueAction> codec() {
            return CODEC;
        }

        @Override
        public void run(DialogueContext context) {
            class_3341 inn = of(context);
            if (inn == null) return;
            // Escort.begin ignores a host that already has a walk, so running this again during a
            // walk changes nothing. A target that is not a villager is skipped.
            context.targetAs(class_1646.class).ifPresent(host -> Escort.begin(host, context.player(), inn));
        }
    }

    private InnDialogue() {
    }
}
