/*
 * Checks how Standing.of sorts a player into a band, using the player's gossip with the villager
 * nearest the speaker together with that villager's culture warmth. band spawns a fresh villager
 * at (0, -3) with the given type, gives the player a field_18425 gossip value with it, and reads
 * the standing. The first test adds snow, savanna and desert cultures (warmth 3, 17 and 47) in a
 * temp pack, on top of plains warmth 2 from the example pack.
 */
package net.jalvoto.rpgvillagers.village;

import static net.jalvoto.rpgvillagers.village.Standing.*;
import static org.junit.jupiter.api.Assertions.*;

import example.InnVillage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1646;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import net.minecraft.class_3854;
import net.minecraft.class_4139;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StandingTest {
  /**
   * Assigned inside each test, because the first test has to write its temp pack before the
   * village is built.
   */
  InnVillage v;

  @AfterEach
  void stop() {
    v.server.stop();
  }

  <T extends class_1308> T spawn(class_1299<T> type, double x, double z) {
    T m = type.create(v.level);
    m.setPosition(x, 64, z);
    v.level.spawnEntity(m);
    return m;
  }

  Standing band(class_3854 type, int gossip) {
    class_1646 m = spawn(class_1299.VILLAGER, 0, -3);
    m.method_7195(new class_3850(type, class_3852.field_17051, 1));
    m.method_21651().method_19072(v.player.method_5667(), class_4139.field_18425, gossip);
    return Standing.of(v.player, m);
  }

  @Test
  void bandsCountTheCultureWarmth(@TempDir Path pack) throws IOException {
    Path cultures = Files.createDirectories(pack.resolve("data/t/cultures"));
    // Writes, for example, data/t/cultures/snow.json as
    // {"villager_type":"minecraft:snow","warmth":3}.
    for (String[] c : new String[][] {{"snow", "3"}, {"savanna", "17"}, {"desert", "47"}})
      Files.writeString(cultures.resolve(c[0] + ".json"), "{\"villager_type\":\"minecraft:" + c[0] + "\",\"warmth\":" + c[1] + "}");
    v = new InnVillage(Path.of("example/pack"), pack);
    // plains warmth 2 from the example pack; gossip below 2 is dropped by the game
    assertEquals(List.of(KNOWN, UNKNOWN, RESENTED, RESENTED, SHUNNED),
        List.of(band(class_3854.PLAINS, 0), band(class_3854.PLAINS, 2), band(class_3854.PLAINS, 3),
            band(class_3854.PLAINS, 11), band(class_3854.PLAINS, 12)));
    // With the same gossip of 2, rising warmth lifts the band: plains 2 gives UNKNOWN, snow 3
    // KNOWN, savanna 17 TRUSTED and desert 47 HONOURED.
    assertEquals(List.of(KNOWN, TRUSTED, KNOWN, HONOURED, TRUSTED),
        List.of(band(class_3854.SNOW, 2), band(class_3854.SAVANNA, 2), band(class_3854.SAVANNA, 3),
            band(class_3854.DESERT, 2), band(class_3854.DESERT, 3)));
  }

  @Test
  void readFromTheNearestVillagerAndHeroesAreHonoured() {
    v = new InnVillage(Path.of("example/pack"));
    v.regular.method_21651().method_19072(v.player.method_5667(), class_4139.field_18425, 12);
    double x = v.regular.method_23317(), z = v.regular.method_23321();
    // A golem half a block from the regular is read through the regular's gossip of 12, while one
    // 200 blocks away, or a missing speaker, finds no villager and falls back to UNKNOWN.
    assertEquals(SHUNNED, Standing.of(v.player, spawn(class_1299.IRON_GOLEM, x, z + .5)));
    assertEquals(UNKNOWN, Standing.of(v.player, spawn(class_1299.IRON_GOLEM, x + 200, z)));
    assertEquals(UNKNOWN, Standing.of(v.player, null));
    // With this effect the same gossip of 12 reads HONOURED, so the effect overrides the shunning.
    v.player.addStatusEffect(class_1294.field_18980);
    assertEquals(HONOURED, Standing.of(v.player, v.regular));
  }
}
