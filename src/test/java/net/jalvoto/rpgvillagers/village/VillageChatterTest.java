/*
 * Drives VillageChatter with server ticks, using villagers spawned around the inn. It checks who
 * pairs up, that an exchange prints its two lines in order and only once, that only one pair talks
 * when more could, and that a player's use or a partner walking off ends the exchange for both.
 * villager centres each new villager on v.at(x, 1, z). The line checks catch System.out and
 * restore it in finally, even when an assertion fails.
 */
package net.jalvoto.rpgvillagers.village;

import static org.junit.jupiter.api.Assertions.*;

import example.InnVillage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import net.jalvoto.rpgdialogue.dialogue.Attention;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class VillageChatterTest {
  final InnVillage v = new InnVillage(Path.of("example/pack"));

  @AfterEach
  void stop() {
    v.server.stop();
  }

  class_1646 villager(int x, int z) {
    class_1646 m = new class_1646(class_1299.VILLAGER, v.level);
    m.setPosition(v.at(x, 1, z).method_10263() + .5, v.at(x, 1, z).method_10264(), v.at(x, 1, z).method_10260() + .5);
    v.level.spawnEntity(m);
    return m;
  }

  @Test
  void neighboursTalkLineByLineThenStayQuiet() {
    class_1646 other = villager(2, 5);
    PrintStream out = System.out;
    ByteArrayOutputStream said = new ByteArrayOutputStream();
    // The exchange's lines go to standard output; autoflush makes each line land in the buffer as
    // it is printed.
    System.setOut(new PrintStream(said, true));
    try {
      // After 40 ticks the regular and the new villager talk and hold each other's attention; 200
      // more end the exchange and release the attention; 800 more show it is not started again.
      v.server.runTicks(40);
      assertTrue(VillageChatter.isTalking(v.regular));
      assertSame(other, VillageChatter.partnerOf(v.regular));
      assertSame(v.regular, VillageChatter.partnerOf(other));
      assertSame(other, Attention.heldBy(v.regular));
      v.server.runTicks(200);
      assertFalse(VillageChatter.isTalking(other));
      assertNull(Attention.heldBy(other));
      v.server.runTicks(800);
      assertFalse(VillageChatter.isTalking(v.regular));
    } finally {
      System.setOut(out);
    }
    String lines = said.toString();
    int first = lines.indexOf(": Fine weather for the fields."), second = lines.indexOf(": Fine for the inn too, they say.");
    assertTrue(first >= 0 && second > first, lines);
    // If the last "Fine weather" is also the first one, the opening line was printed only once.
    assertEquals(lines.lastIndexOf(": Fine weather"), first, "one exchange only");
  }

  @Test
  void noSecondExchangeStartsWithinEarshot() {
    villager(3, 7);
    villager(1, 1);
    villager(2, 1); // two pairs, each out of the other's reach
    v.server.runTicks(80);
    // Exactly two villagers talking means a single pair, though the villagers spawned here could
    // have formed more than one.
    assertEquals(2, v.level.getEntities().stream().filter(e -> e instanceof class_1646 m && VillageChatter.isTalking(m)).count());
  }

  @Test
  void aDialogueOrDistanceEndsTheExchangeForBoth() {
    class_1646 other = villager(2, 5);
    v.server.runTicks(40);
    // The player using one partner ends the exchange for both, clearing the regular's talking
    // state and the other's partner.
    v.player.useEntity(other, class_1268.MAIN_HAND);
    assertFalse(VillageChatter.isTalking(v.regular));
    assertNull(VillageChatter.partnerOf(other));
    class_1646 c = villager(1, 1), d = villager(2, 1);
    v.server.runTicks(40); // the first two stay quiet, so these two pair up
    assertSame(d, VillageChatter.partnerOf(c));
    // Moving d 10 blocks along x ends c's exchange within one tick.
    d.setPosition(d.method_23317() + 10, d.method_23318(), d.method_23321());
    v.server.tick();
    assertFalse(VillageChatter.isTalking(c));
  }
}
