/*
 * Tests how Villagers handles a player using villagers, golems and traders: trade creation, the
 * musician's brush-off, the choice of greeting by standing, knowledge, profession and first live
 * offer, the claims other mods register, the talk stat, and shoving and noticing. Each test
 * rebuilds an InnVillage in start from the example pack plus a temp pack, which @BeforeAll fills
 * once with empty dialogues for resented, butcher, butcher/bread and butcher/minecraft/emerald.
 * tradesMade, looking and routed read results through the accessor mixin, class_4140.field_18446
 * and the speaker bindings.
 */
package net.jalvoto.rpgvillagers.village;

import static org.junit.jupiter.api.Assertions.*;

import example.InnVillage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.jalvoto.rpgdialogue.dialogue.DialogueInteraction;
import net.jalvoto.rpgdialogue.dialogue.DialogueManager;
import net.jalvoto.rpgdialogue.dialogue.SpeakerBindings;
import net.jalvoto.rpgdialogue.dialogue.SpeakerRoute;
import net.jalvoto.rpgvillagers.RpgVillagers;
import net.jalvoto.rpgvillagers.mixin.AbstractVillagerAccessor;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3850;
import net.minecraft.class_3852;
import net.minecraft.class_3854;
import net.minecraft.class_3988;
import net.minecraft.class_4139;
import net.minecraft.class_4140;
import net.minecraft.class_4148;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VillagersTest {
  static final class_1268 HAND = class_1268.MAIN_HAND;
  @TempDir static Path pack;
  InnVillage v;
  class_3222 p;

  @BeforeAll
  static void dialogues() throws IOException {
    for (String d : List.of("resented", "butcher", "butcher/bread", "butcher/minecraft/emerald")) {
      // Each path gives a dialogue id, for example butcher/bread.json becomes
      // rpg_villagers:villager/butcher/bread.
      Path f = pack.resolve("data/rpg_villagers/dialogues/villager/" + d + ".json");
      Files.createDirectories(f.getParent());
      Files.writeString(f, "{}");
    }
  }

  @BeforeEach
  void start() {
    v = new InnVillage(Path.of("example/pack"), pack);
    p = v.player;
  }

  @AfterEach
  void stop() {
    v.server.stop();
  }

  <T extends class_1308> T spawn(class_1299<T> type, int x, int z) {
    T m = type.create(v.level);
    m.setPosition(v.at(x, 1, z).method_10263() + .5, v.at(x, 1, z).method_10264(), v.at(x, 1, z).method_10260() + .5);
    v.level.spawnEntity(m);
    return m;
  }

  static class_2960 id(String path) {
    return RpgVillagers.id(path);
  }

  boolean tradesMade(class_3988 m) {
    // Offers that are not null mean the use created the trades.
    return ((AbstractVillagerAccessor) m).rpg_villagers$offers() != null;
  }

  boolean looking(class_1308 m) {
    return m.method_18868().method_18896(class_4140.field_18446);
  }

  class_2960 routed(class_1297 e) {
    // Returns null when no binding claims the entity.
    var chosen = DialogueInteraction.bindings().forEntity(e, new DialogueContext(p, e));
    return chosen == null ? null : chosen.dialogue();
  }

  @Test
  void usingMakesTradesAndTheMusicianBrushesOff() {
    // The regular gets its trades, while the musician answers field_21466, sets its field_18446
    // entry, makes no trades and opens no dialogue.
    p.useEntity(v.regular, HAND);
    assertTrue(tradesMade(v.regular));
    assertEquals(class_1269.field_21466, p.useEntity(v.musician, HAND));
    assertTrue(looking(v.musician));
    assertFalse(tradesMade(v.musician));
    assertNull(DialogueManager.speakingTo(v.musician));
  }

  @Test
  void nameTagSpawnEggAndBabyPass() {
    p.setStackInHand(HAND, new class_1799(class_1802.field_8448));
    // Holding field_8448, with a spawn egg or against a baby, the use goes through without trades
    // or a look.
    p.useEntity(v.regular, HAND);
    assertFalse(tradesMade(v.regular));
    p.setStackInHand(HAND, new class_1799(class_1802.VILLAGER_SPAWN_EGG));
    assertEquals(class_1269.field_5811, p.useEntity(v.musician, HAND));
    assertFalse(looking(v.musician));
    p.setStackInHand(HAND, class_1799.EMPTY);
    v.regular.setBaby(true);
    p.useEntity(v.regular, HAND);
    assertFalse(tradesMade(v.regular));
  }

  @Test
  void usingOpensTheGreetingForEachKind() {
    class_1439 golem = spawn(class_1299.IRON_GOLEM, 2, 2);
    class_3988 trader = spawn(class_1299.WANDERING_TRADER, 3, 2);
    PrintStream out = System.out;
    ByteArrayOutputStream said = new ByteArrayOutputStream();
    System.setOut(new PrintStream(said, true));
    try {
      // Each entity opens one greeting; the id is what follows the last colon of each "[dialogue]"
      // line, so "...:rpg_villagers:villager/welcome" gives "villager/welcome".
      for (class_1297 e : List.of(golem, trader, v.innkeeper, v.regular)) p.useEntity(e, HAND);
    } finally {
      System.setOut(out);
    }
    assertEquals(List.of("iron_golem", "wandering_trader", "villager/innkeeper", "villager/welcome"),
        Arrays.stream(said.toString().split("\n")).filter(l -> l.startsWith("[dialogue]"))
            .map(l -> l.substring(l.lastIndexOf(":") + 1).trim()).toList());
  }

  @Test
  void greetingRules() {
    class_2960 welcome = id("villager/welcome"), fallback = id("villager/default");
    v.regular.method_21651().method_19072(p.method_5667(), class_4139.field_18425, 12);
    // Gossip of 12 is SHUNNED for plains, as in StandingTest, so the regular gets the default
    // greeting.
    assertEquals(fallback, Villagers.greetingFor(v.regular, p)); // shunned: never welcomed
    assertEquals(welcome, Villagers.greetingFor(v.musician, p));
    VillagesKnown.remember(p, v.musician);
    assertEquals(fallback, Villagers.greetingFor(v.musician, p)); // known, no profession lines
    class_1439 golem = spawn(class_1299.IRON_GOLEM, 2, 2);
    class_3988 trader = spawn(class_1299.WANDERING_TRADER, 3, 2);
    trader.setBaby(true);
    p.setStackInHand(class_1268.OFF_HAND, new class_1799(class_1802.field_8620));
    assertNull(routed(golem));
    assertNull(routed(trader));
    assertNull(routed(v.musician)); // absorbed, so exempt
  }

  @Test
  void professionTradeAndResentedGreetings() {
    class_1646 b = spawn(class_1299.VILLAGER, 1, 6);
    b.method_7195(new class_3850(class_3854.PLAINS, class_3852.BUTCHER, 1));
    VillagesKnown.remember(p, b);
    // A known butcher with no offers gets the plain butcher greeting.
    assertEquals(id("villager/butcher"), Villagers.greetingFor(b, p));
    b.method_8264().add(new class_1914(new class_1799(class_1802.EMERALD), new class_1799(class_1802.EMERALD), 1, 1));
    b.method_8264().add(new class_1914(new class_1799(class_1802.EMERALD), new class_1799(class_1802.BREAD), 0, 1));
    // The first offer is used up (1 of 1), so the bread offer (0 of 1) picks butcher/bread.
    assertEquals(id("villager/butcher/bread"), Villagers.greetingFor(b, p)); // the used-up emerald offer is skipped
    b.method_21651().method_19072(p.method_5667(), class_4139.field_18425, 3);
    // Gossip of 3 makes the butcher RESENTED, which wins over the profession and trade greetings.
    assertEquals(id("villager/resented"), Villagers.greetingFor(b, p));
  }

  @Test
  void openingWithAMerchantCountsAsTalkingToAVillager() {
    p.useEntity(spawn(class_1299.WANDERING_TRADER, 3, 2), HAND);
    p.useEntity(spawn(class_1299.IRON_GOLEM, 2, 2), HAND);
    // The trader's dialogue raises field_15384 once; the golem's does not.
    assertEquals(1, p.getStat(class_3468.field_15384));
  }

  @Test
  void staffCannotBeShovedAndTheMusicianGoesUnnoticed() {
    // The innkeeper and musician give false here, which the test name reads as not being shovable.
    assertFalse(v.innkeeper.method_5810());
    assertFalse(v.musician.method_5810());
    assertTrue(v.regular.method_5810());
    // The regular gives false for the musician but true for the innkeeper, and a golem gives true
    // for the musician.
    assertFalse(class_4148.method_30954(v.regular, v.musician));
    assertTrue(class_4148.method_30954(v.regular, v.innkeeper));
    assertTrue(class_4148.method_30954(spawn(class_1299.IRON_GOLEM, 2, 2), v.musician));
  }

  @Test
  void otherModsClaims() {
    // Each claim is a predicate over the entity's method_5752 strings, which the villagers below
    // get through method_5780.
    Villagers.exempt(e -> e.method_5752().contains("t.exempt"));
    Villagers.busy(e -> e.method_5752().contains("t.busy"));
    Villagers.absorbed(e -> e.method_5752().contains("t.absorbed"));
    class_1646 exempt = spawn(class_1299.VILLAGER, 2, 5), busy = spawn(class_1299.VILLAGER, 3, 5);
    class_1646 absorbed = spawn(class_1299.VILLAGER, 1, 6);
    exempt.method_5780("t.exempt");
    busy.method_5780("t.busy");
    absorbed.method_5780("t.absorbed");
    // isAbsorbed, isExempt, isBusy
    for (Object[] c : new Object[][] {{exempt, false, true, true}, {busy, false, false, true},
        {absorbed, true, true, true}, {v.innkeeper, false, false, true}, {v.regular, false, false, false}}) {
      class_1297 e = (class_1297) c[0];
      assertEquals(List.of(c[1], c[2], c[3]), List.of(Villagers.isAbsorbed(e), Villagers.isExempt(e), Villagers.isBusy(e)));
    }
    assertNull(routed(exempt));
    // A busy villager is still routed to the welcome; only exempt ones get no route.
    assertEquals(id("villager/welcome"), routed(busy));
    assertEquals(class_1269.field_21466, p.useEntity(absorbed, HAND));
    // a conversation bound ahead of ours gets its say, even with an absorbed entity
    SpeakerBindings.route(new SpeakerRoute(e -> e.method_5752().contains("t.claimed"), 1, false, (pl, e) -> id("villager/default")));
    class_1646 claimed = spawn(class_1299.VILLAGER, 1, 1);
    claimed.method_5780("t.absorbed");
    claimed.method_5780("t.claimed");
    p.useEntity(claimed, HAND);
    assertSame(p, DialogueManager.speakingTo(claimed));
    v.server.runTicks(40); // the regular's only neighbours are claimed
    assertFalse(VillageChatter.isTalking(v.regular));
  }
}
