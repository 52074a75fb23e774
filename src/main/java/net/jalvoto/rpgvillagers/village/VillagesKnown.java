/*
 * Keeps, for each player, the set of village hearts they have met, as packed block positions in a
 * persistent attachment read by knows and written by remember. init must run first, because known
 * stays null until it does.
 */
package net.jalvoto.rpgvillagers.village;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.jalvoto.rpgdialogue.platform.Services;
import net.jalvoto.rpgdialogue.platform.services.IAttachmentHelper;
import net.jalvoto.rpgvillagers.RpgVillagers;

import org.jetbrains.annotations.Nullable;

public final class VillagesKnown {

  /** The village hearts each player knows, packed as longs. */
  private static IAttachmentHelper.Attached<Set<Long>> known;

  public static void init() {
    known =
        Services.ATTACHMENTS.persistent(
            RpgVillagers.id("villages_known"),
            Codec.LONG.listOf().xmap(Set::copyOf, List::copyOf),
            Set::of,
            true);
  }

  public static boolean knows(class_3222 player, @Nullable class_1297 here) {
    class_2338 heart = here == null ? null : VillageNames.heartOf(here);
    // Having no village near counts as already knowing it.
    if (heart == null) return true;

    return known.get(player).contains(heart.method_10063());
  }

  public static void remember(class_3222 player, @Nullable class_1297 here) {
    class_2338 heart = here == null ? null : VillageNames.heartOf(here);
    if (heart == null) return;

    // The stored set is unmodifiable, so a copy is grown and written back only when the heart is
    // new.
    Set<Long> visited = new HashSet<>(known.get(player));
    if (!visited.add(heart.method_10063())) return;

    known.set(player, Set.copyOf(visited));
  }

  private VillagesKnown() {}
}
