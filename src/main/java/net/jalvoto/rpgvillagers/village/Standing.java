package net.jalvoto.rpgvillagers.village;

import com.mojang.serialization.Codec;

import java.util.Comparator;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.class_3542;

import org.jetbrains.annotations.Nullable;

/**
 * How a village meets the player.
 *
 * Reputation is per villager: the standing is read from the speaker when it
 * is a villager, otherwise from the living villager nearest to it, with the
 * villager's culture warmth added.
 */
public enum Standing implements class_3542 {

    /**
     * The string names are what CODEC reads and writes, so renaming one changes which data values
     * parse.
     */
    SHUNNED("shunned"),
    RESENTED("resented"),
    UNKNOWN("unknown"),
    KNOWN("known"),
    TRUSTED("trusted"),
    HONOURED("honoured");

    public static final Codec<Standing> CODEC = class_3542.method_28140(Standing::values);

    /** At or below this the player is shunned. */
    private static final int SHUNNED_AT = -10;

    /** The least reputation that makes the player known. */
    private static final int KNOWN_AT = 1;

    private static final int TRUSTED_AT = 15;

    private static final int HONOURED_AT = 45;

    /** How far around a non-villager speaker to look for a villager. */
    private static final double NEARBY = 48.0;

    private final String name;

    Standing(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }

    /**
     * The player's standing with the speaker, or with the villager nearest to
     * it. Heroes of the village are always honoured.
     */
    public static Standing of(class_3222 player, @Nullable class_1297 speaker) {
        // The hero effect overrides reputation entirely, even when there is no speaker.
        if (player.method_6059(class_1294.field_18980)) {
            return HONOURED;
        }

        if (speaker == null) {
            return UNKNOWN;
        }

        class_1646 villager = speaker instanceof class_1646 theirs ? theirs : nearestVillager(speaker);
        if (villager == null) {
            return UNKNOWN;
        }

        int held = reputation(villager, player);

        // Checked in this order, the bands are: -10 or less shunned, -9 to -1 resented, 0 unknown,
        // 1 to 14 known, 15 to 44 trusted, 45 or more honoured. A held 10 with warmth 5 gives 15,
        // which is trusted.
        if (held <= SHUNNED_AT) {
            return SHUNNED;
        }
        if (held < 0) {
            return RESENTED;
        }
        if (held >= HONOURED_AT) {
            return HONOURED;
        }
        if (held >= TRUSTED_AT) {
            return TRUSTED;
        }
        return held >= KNOWN_AT ? KNOWN : UNKNOWN;
    }

    /**
     * What a villager makes of a specific player: the villager's own
     * reputation for them plus the culture's warmth.
     */
    public static int reputation(class_1646 villager, class_1657 player) {
        // Can be negative. Warmth alone can move a player across bands.
        return villager.method_20594(player) + Cultures.warmth(villager);
    }

    @Nullable
    private static class_1646 nearestVillager(class_1297 speaker) {
        // Only living villagers within 48 blocks of the speaker's box are considered. The nearest
        // is chosen by squared distance.
        return speaker.method_37908().method_8390(class_1646.class, speaker.method_5829().method_1014(NEARBY),
                class_1309::method_5805
        ).stream().min(Comparator.comparingDouble(speaker::method_5858)).orElse(null);
    }

}
