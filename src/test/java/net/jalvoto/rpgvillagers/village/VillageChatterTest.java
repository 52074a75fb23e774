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
    System.setOut(new PrintStream(said, true));
    try {
      v.server.runTicks(40);
      assertTrue(VillageChatter.isTalking(v.regular));
      assertSame(other, VillageChatter.partnerOf(v.regular));
      assertSame(v.regular, VillageChatter.partnerOf(other));
      assertSame(other, Attention.heldBy(v.regular));
      assertFalse(VillageChatter.isTalking(v.innkeeper));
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
    assertEquals(lines.lastIndexOf(": Fine weather"), first, "one exchange only");
  }
}
