package net.jalvoto.rpgvillagers.village;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4139;
import net.minecraft.class_6862;
import net.minecraft.class_7045;
import net.minecraft.class_7924;
import net.jalvoto.rpgvillagers.RpgVillagers;
import net.jalvoto.rpgvillagers.mixin.VillagerAccessor;

/**
 * Turns breaking village blocks and emptying village chests into grudges held by the villagers who
 * witness it.
 */
public final class VillageGrudges {

  /** Blocks whose breaking counts as a petty offence. */
  private static final class_6862<class_2248> PROPERTY =
      tag("village_property");

  /** Blocks whose breaking, or whose contents' taking, counts as a serious offence. */
  private static final class_6862<class_2248> VALUABLES =
      tag("village_valuables");

  /**
   * A block in both tags weighs as serious, because weigh tests the valuables tag first.
   */
  private static final int PETTY = 2;
  private static final int SERIOUS = 12;

  /** How far away a villager can witness an offence. */
  private static final double NOTICED_WITHIN = 24d;

  /** The most blame taken out of one chest in one go. */
  private static final int ARMFUL = 12;

  /** The chest a player has open and what was in it when they opened it. */
  private record Browsing(class_2338 pos, Map<class_1792, Integer> before) {}

  /**
   * Keyed by player, so each player has at most one open chest tracked, and a new open replaces
   * the old entry. Entries leave only through closed or forget.
   */
  private static final Map<UUID, Browsing> browsing =
      new HashMap<>();

  public static void init() {
    RpgVillagers.LOGGER.info("Initialising village grudges");
  }

  /** Blames a player for breaking village property, in front of whoever is near. */
  public static void broke(class_1937 level, class_1657 player, class_2338 pos, class_2680 state) {
    // Runs on the server only, and never blames a player for whom isBuilding holds.
    if (level.field_9236 || isBuilding(player)) return;

    int taken = weigh(state);
    // The cheap tag test comes before the structure lookup in theirs.
    if (taken == 0) return;
    if (!theirs(level, pos)) return;

    blame(level, player, pos, taken);
  }

  /** Drops whatever chest a player was tracked as browsing. */
  public static void forget(class_1657 player) {
    browsing.remove(player.method_5667());
  }

  /** Whether a spot lies inside a village. */
  private static boolean theirs(class_1937 level, class_2338 pos) {
    return level instanceof class_3218 server
        && server.method_27056().method_57560(pos, class_7045.field_37045).method_16657();
  }

  /** Starts tracking a village chest a player opens, when villagers are around to see. */
  public static void opened(class_1657 player, class_1937 level, class_2338 pos) {
    if (level.field_9236 || isBuilding(player)) return;

    class_2680 state = level.method_8320(pos);
    if (!state.method_26164(VALUABLES)) return;

    class_1263 container = containerAt(level, pos, state);
    if (container == null) return;

    if (!theirs(level, pos)) return;
    // With nobody around at opening, the chest is never tracked, so villagers who arrive before it
    // closes see nothing.
    if (witnesses(level, pos).isEmpty()) return;

    browsing.put(player.method_5667(), new Browsing(pos, contentsOf(container)));
  }

  public static void closed(class_3222 player) {
    // Removed before any other check, so an early return still clears the entry.
    Browsing looked = browsing.remove(player.method_5667());
    if (looked == null) return;

    class_1937 level = player.method_37908();
    class_2680 state = level.method_8320(looked.pos());
    class_1263 container = containerAt(level, looked.pos(), state);
    // A chest broken or replaced while open leaves nothing to compare, so nothing is blamed.
    if (container == null) return;

    // Added items never offset taken ones. With before {bread 10, iron 4} and after {bread 3, iron
    // 6, gold 5}, the result is 7.
    int missing = missingBetween(looked.before(), contentsOf(container));
    if (missing <= 0) return;

    // Capped per close, so taking 64 items at once blames 12.
    blame(level, player, looked.pos(), Math.min(missing, ARMFUL));
  }

  /** What is gone between two readings of a chest, item by item. */
  private static int missingBetween(
      Map<class_1792, Integer> before, Map<class_1792, Integer> after) {
    int missing = 0;
    for (var had : before.entrySet()) {
      missing +=
          Math.max(
              0, had.getValue() - after.getOrDefault(had.getKey(), 0));
    }
    return missing;
  }

  /** Puts a grudge of some amount on one player in the view of every villager close enough to
   *  see, and makes the waking ones unhappy. */
  private static void blame(class_1937 level, class_1657 player, class_2338 pos, int amount) {
    List<class_1646> villagers = witnesses(level, pos);
    for (class_1646 villager : villagers) {
      villager.method_21651().method_19072(player.method_5667(), class_4139.field_18425, amount);
      // Sleeping villagers still take the grudge but are not made unhappy.
      if (!villager.method_6113()) ((VillagerAccessor) villager).rpg_villagers$setUnhappy();
    }
  }

  private static List<class_1646> witnesses(class_1937 level, class_2338 pos) {
    // The search area is a box reaching 24 blocks each way from the block, a cube rather than a
    // sphere, and it counts living villagers only.
    return level.method_8390(
        class_1646.class, new class_238(pos).method_1014(NOTICED_WITHIN), class_1309::method_5805);
  }

  /** The inventory at a spot, a chest's two halves counted as the one pile they are. Null when
   *  there is none. */
  private static class_1263 containerAt(class_1937 level, class_2338 pos, class_2680 state) {
    if (state.method_26204() instanceof class_2281 chest) {
      return class_2281.method_17458(chest, state, level, pos, true);
    }

    return level.method_8321(pos) instanceof class_1263 container ? container : null;
  }

  /** What is in a container, counted item by item. */
  private static Map<class_1792, Integer> contentsOf(class_1263 container) {
    Map<class_1792, Integer> counted = new HashMap<>();
    for (int slot = 0; slot < container.method_5439(); slot++) {
      class_1799 stack = container.method_5438(slot);
      if (!stack.method_7960()) {
        // Counted by item alone, so swapping a stack for the same item with different data shows
        // nothing missing.
        counted.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
      }
    }
    return counted;
  }

  private static boolean isBuilding(class_1657 player) {
    return player.method_7337() || player.method_7325();
  }

  private static int weigh(class_2680 state) {
    if (state.method_26164(VALUABLES)) return SERIOUS;
    if (state.method_26164(PROPERTY)) return PETTY;

    return 0;
  }

  private static class_6862<class_2248> tag(String name) {
    return class_6862.method_40092(class_7924.field_41254, RpgVillagers.id(name));
  }

  private VillageGrudges() {}
}
