/*
 * Checks the reputation the player loses with inn villagers for breaking things or taking from the
 * barrel at v.at(2, 1, 7), reading it through rep. fill rewrites every slot of that barrel, so a
 * test can stage what was there when the player opened it and what is left when the screen closes.
 * The blame is worked out on closing, from what went missing since opening; items put in do not
 * count against it.
 */
package net.jalvoto.rpgvillagers.village;

import static org.junit.jupiter.api.Assertions.*;

import example.InnVillage;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class VillageGrudgesTest {
  final InnVillage v = new InnVillage(Path.of("example/pack"));
  /**
   * Field initialisers run in order, so this one depends on v being built on the line above.
   */
  final class_2338 barrel = v.at(2, 1, 7);

  @AfterEach
  void stop() {
    v.server.stop();
  }

  int rep(class_1646 m) {
    return m.method_20594(v.player);
  }

  void fill(class_1799... stacks) {
    class_2586 box = (class_2586) v.level.method_8321(barrel);
    // Slots past the given stacks are emptied, so fill() with no arguments clears the barrel.
    for (int i = 0; i < box.method_5439(); i++) box.setStack(i, i < stacks.length ? stacks[i] : class_1799.EMPTY);
  }

  @Test
  void breakingValuablesCostsReputationWithWitnesses() {
    // One broken barrel costs 12 with each of the three watching villagers.
    v.player.breakBlock(barrel);
    for (class_1646 m : List.of(v.regular, v.innkeeper, v.musician)) {
      assertEquals(-12, rep(m));
      assertTrue(m.isUnhappy());
    }
  }

  @Test
  void breakingWeighsByTagInVillagesOnlyAndNotForBuilders() {
    // The note block costs 2; the planks, the barrel placed outside the village at (30, 64, 30)
    // and the break in creative cost nothing, so the total stays -2.
    v.player.breakBlock(v.at(1, 1, 3)); // note block: property
    assertEquals(-2, rep(v.regular));
    v.player.breakBlock(v.at(1, 0, 1)); // planks: untagged
    class_2338 out = new class_2338(30, 64, 30);
    v.level.method_8652(out, class_2246.BARREL.method_9564(), 3);
    v.player.breakBlock(out);
    v.player.setCreative(true);
    v.player.breakBlock(v.at(5, 1, 1));
    assertEquals(-2, rep(v.regular));
  }

  @Test
  void takingFromAWatchedChestCountsWhatLeftCappedAtTwelve() {
    fill(new class_1799(class_1802.BREAD, 10), new class_1799(class_1802.field_8620, 4));
    v.player.useBlock(barrel, class_1268.MAIN_HAND);
    fill(new class_1799(class_1802.BREAD, 3), new class_1799(class_1802.field_8620, 6), new class_1799(class_1802.EMERALD, 5));
    v.player.closeHandledScreen();
    // 10 bread became 3, so 7 were taken; the 2 extra field_8620 and the 5 added emeralds do not
    // offset them.
    assertEquals(-7, rep(v.regular)); // added items never offset taken ones
    v.player.useBlock(barrel, class_1268.MAIN_HAND);
    fill();
    v.player.closeHandledScreen();
    assertEquals(-19, rep(v.regular)); // 14 taken, 12 blamed
  }

  @Test
  void leavingForgetsTheOpenChest() {
    fill(new class_1799(class_1802.BREAD, 10));
    v.player.useBlock(barrel, class_1268.MAIN_HAND);
    fill();
    // Disconnecting before the screen closes drops the opened barrel, so emptying it counts for
    // nothing.
    v.server.disconnect(v.player);
    v.player.closeHandledScreen();
    assertEquals(0, rep(v.regular));
  }
}
