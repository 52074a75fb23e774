package net.jalvoto.rpgvillagers.village;

import java.util.Comparator;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2818;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3449;
import net.minecraft.class_4140;
import net.minecraft.class_4208;
import net.minecraft.class_7045;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public final class VillageNames {

  /** How many heads and tails a village name picks from. */
  private static final int HEADS = 40;
  /**
   * Each count must match the number of head or tail translation keys, numbered from 0. Changing a
   * count renames every village.
   */
  private static final int TAILS = 20;

  /** Distinct salts, so the two names are not chosen by the same roll. */
  private static final int HEAD_SALT = 0;
  private static final int TAIL_SALT = 1;

  /** How far to look for villagers who know of a meeting point. */
  private static final double ASK_AROUND = 48d;

  /** How many chunks out in each direction to look for a village start, three in each direction
   *  being a seven by seven square. */
  private static final int NEARBY_CHUNKS = 3;

  /** What a village is called, or null when there is no village near.
   *
   *  The name is picked from {@link #heartOf(class_1297)}, so the same place always gets the
   *  same one. */
  public static @Nullable class_2561 around(class_1297 here) {
    class_2338 heart = heartOf(here);

    return heart == null ? null : name(heart);
  }

  public static boolean isSomewhere(class_1297 here) {
    return heartOf(here) != null;
  }

  /** Where a village is centred: a known meeting point, or else the start of a village structure
   *  nearby. Null when there is neither. */
  public static @Nullable class_2338 heartOf(class_1297 here) {
    // A known meeting point wins over a structure start. A village with a villager nearby can
    // therefore be named after a different spot than one without.
    class_2338 bell = bellKnownTo(here);
    if (bell != null) return bell;

    return startNear(here);
  }

  /** A villager's own meeting point, or else that of the nearest living villager around who knows
   *  one. */
  private static @Nullable class_2338 bellKnownTo(class_1297 here) {
    if (here instanceof class_1646 villager) {
      class_2338 theirs = meetingPointOf(villager);
      if (theirs != null) return theirs;
    }

    // Picks the nearest villager by squared distance. A tie goes to whichever the list reports
    // first.
    return here.method_37908().method_8390(class_1646.class, here.method_5829().method_1014(ASK_AROUND),
            candidate -> candidate.method_5805() && meetingPointOf(candidate) != null)
        .stream()
        .min(Comparator.comparingDouble(here::method_5858))
        .map(VillageNames::meetingPointOf)
        .orElse(null);
  }

  /** A villager's remembered meeting point. Null when it has none, or when it lies in another
   *  dimension. */
  private static @Nullable class_2338 meetingPointOf(class_1646 villager) {
    class_4208 meeting =
        villager.method_18868().method_18904(class_4140.field_18440).orElse(null);
    if (meeting == null) return null;

    // A meeting point in another dimension is no use here.
    return meeting.comp_2207() == villager.method_37908().method_27983() ? meeting.comp_2208() : null;
  }

  /** The start of a village structure in a loaded chunk nearby, if any. */
  private static @Nullable class_2338 startNear(class_1297 here) {
    if (!(here.method_37908() instanceof class_3218 level)) return null;

    class_2378<class_3195> known = level.method_30349().method_30530(class_7924.field_41246);
    class_1923 middle = new class_1923(here.method_24515());

    for (int x = middle.field_9181 - NEARBY_CHUNKS; x <= middle.field_9181 + NEARBY_CHUNKS; x++) {
      for (int z = middle.field_9180 - NEARBY_CHUNKS; z <= middle.field_9180 + NEARBY_CHUNKS; z++) {
        // Unloaded chunks are skipped and never loaded, so the same spot can find a start at one
        // time and not at another.
        class_2818 chunk = level.method_14178().method_21730(x, z);
        if (chunk == null) continue;

        // Returns the first matching start, so among several in one chunk the map's iteration
        // order decides.
        for (Map.Entry<class_3195, class_3449> entry : chunk.method_12016().entrySet()) {
          class_3449 start = entry.getValue();
          if (!start.method_16657()) continue;

          if (!known.method_47983(entry.getKey()).method_40220(class_7045.field_37045)) continue;

          return start.method_14969().method_22874();
        }
      }
    }

    return null;
  }

  private static class_2561 name(class_2338 heart) {
    return class_2561.method_43469(
        "rpg_villagers.village.name",
        class_2561.method_43471("rpg_villagers.village.head." + pick(heart, HEAD_SALT, HEADS)),
        class_2561.method_43471("rpg_villagers.village.tail." + pick(heart, TAIL_SALT, TAILS)));
  }

  /**
   * Only x and z feed the hash, so hearts stacked vertically share a name. Long overflow wraps the
   * same way every time, which keeps names stable.
   */
  private static int pick(class_2338 heart, int salt, int bound) {
    long mixed =
        heart.method_10263() * 0x9E3779B97F4A7C15L
            + heart.method_10260() * 0xC2B2AE3D27D4EB4FL
            + salt * 0x165667B19E3779F9L;

    // The shifts fold high bits into low ones before the modulo, so neighbouring hearts do not get
    // neighbouring picks.
    mixed ^= mixed >>> 33;
    mixed *= 0xFF51AFD7ED558CCDL;
    mixed ^= mixed >>> 33;

    // floorMod keeps the result in 0 to bound − 1 even when mixed is negative.
    return Math.floorMod(mixed, bound);
  }

  private VillageNames() {}
}
