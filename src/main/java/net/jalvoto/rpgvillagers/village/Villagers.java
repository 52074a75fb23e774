package net.jalvoto.rpgvillagers.village;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3988;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.jalvoto.rpgdialogue.dialogue.DialogueEvents;
import net.jalvoto.rpgdialogue.dialogue.DialogueInteraction;
import net.jalvoto.rpgdialogue.dialogue.DialogueManager;
import net.jalvoto.rpgdialogue.dialogue.Kind;
import net.jalvoto.rpgdialogue.dialogue.SpeakerBindings;
import net.jalvoto.rpgdialogue.dialogue.SpeakerRoute;
import net.jalvoto.rpgdialogue.murmur.MurmurManager;
import net.jalvoto.rpgvillagers.RpgVillagers;
import net.jalvoto.rpgvillagers.inn.Inns;
import net.jalvoto.rpgvillagers.mixin.AbstractVillagerAccessor;

import org.jetbrains.annotations.Nullable;

/**
 * Picks which dialogue a villager, golem or merchant opens with, and lets other code mark entities
 * as exempt, busy or absorbed.
 */
public final class Villagers {

  /** Where villager dialogues live. */
  private static final String VILLAGERS = "villager/";

  private static final class_2960 DEFAULT = dialogue(VILLAGERS + "default");
  private static final class_2960 BABY = dialogue(VILLAGERS + "baby");

  private static final class_2960 WANDERING_TRADER = dialogue("wandering_trader");

  private static final class_2960 IRON_GOLEM = dialogue("iron_golem");

  private static final class_2960 SHUNNED = dialogue(VILLAGERS + "shunned");
  private static final class_2960 RESENTED = dialogue(VILLAGERS + "resented");

  private static final class_2960 INNKEEPER = dialogue(VILLAGERS + "innkeeper");

  /** Said to a player who doesn't know the village yet. */
  private static final class_2960 WELCOME = dialogue(VILLAGERS + "welcome");

  /** The reputation at or below which a villager shuns a player. */
  private static final int SHUNNED_AT = -10;

  /** The entity types routed to our conversations. */
  private static final class_6862<class_1299<?>> CONVERSES =
      class_6862.method_40092(class_7924.field_41266, RpgVillagers.id("converses"));

  /** Claims that keep an entity out of our conversations. */
  private static final List<Predicate<class_1297>> EXEMPT = new ArrayList<>();

  /** Claims that mark an entity as busy. */
  private static final List<Predicate<class_1297>> BUSY = new ArrayList<>();

  /** Claims that an entity is absorbed in something, and brushes the player off instead. */
  private static final List<Predicate<class_1297>> ABSORBED = new ArrayList<>();

  /** Set when our route is consulted, so a conversation bound ahead of ours can be told apart
   *  from our own. */
  private static boolean reached;

  public static void exempt(Predicate<class_1297> who) {
    EXEMPT.add(who);
  }

  public static void absorbed(Predicate<class_1297> who) {
    ABSORBED.add(who);
  }

  public static void busy(Predicate<class_1297> who) {
    BUSY.add(who);
  }

  /** Whether an entity is kept out of our conversations, absorbed ones included. */
  public static boolean isExempt(class_1297 entity) {
    // Absorbed implies exempt, and isBusy in turn implies exempt.
    return isAbsorbed(entity) || anyOf(EXEMPT, entity);
  }

  /** Whether an entity is absorbed, and so brushes the player off instead. */
  public static boolean isAbsorbed(class_1297 entity) {
    return anyOf(ABSORBED, entity);
  }

  /** Gets a villager's trades made up and brushes the player off an absorbed entity, unless a
   *  name tag or spawn egg is in hand. */
  public static class_1269 onUseEntity(
      class_1657 player, class_1268 hand, class_1297 entity) {
    // Clients and non-server players get PASS and are left alone.
    if (!(player instanceof class_3222 clicking)) return class_1269.field_5811;

    class_1799 held = player.method_5998(hand);

    // A name tag or spawn egg falls through untouched, so its normal use applies and no trades are
    // made.
    if (held.method_31574(class_1802.field_8448) || held.method_7909() instanceof class_1826) {
      return class_1269.field_5811;
    }

    // makeTrades skips exempt villagers, and that includes absorbed ones, so a brushed-off
    // villager never gets trades made here.
    if (entity instanceof class_1646 villager) makeTrades(villager);

    if (isAbsorbed(entity) && entity.method_5805()) {
      // A conversation bound ahead of ours gets its say.
      if (claimedAbove(clicking, entity)) return class_1269.field_5811;

      brushOff(clicking, entity);

      // Ends the interaction here, so nothing further acts on the click.
      return class_1269.field_21466;
    }

    return class_1269.field_5811;
  }

  /** Gets a villager's trades made up, when it is fit to trade and not kept out of our
   *  conversations. */
  private static void makeTrades(class_1646 villager) {
    // Dead, baby and sleeping villagers, and those trading with a customer, keep their trades unmade.
    if (!villager.method_5805() || villager.method_6109() || villager.method_6113() || villager.method_18009()) {
      return;
    }

    if (isExempt(villager)) return;

    villager.method_8264();
  }

  /** Whether a conversation other than ours is bound to this entity. */
  private static boolean claimedAbove(class_3222 player, class_1297 entity) {
    reached = false;
    SpeakerBindings.Chosen chosen =
        DialogueInteraction.bindings().forEntity(entity, new DialogueContext(player, entity));

    // No binding at all means nobody claims the entity.
    return chosen != null && !reached;
  }

  /** Whether an absorbed entity refuses the player, brushing them off when they are on the
   *  server. */
  public static boolean refuses(class_1657 player, class_1297 entity) {
    if (!isAbsorbed(entity)) return false;

    if (player instanceof class_3222 clicking) brushOff(clicking, entity);

    return true;
  }

  private static void brushOff(class_3222 player, class_1297 entity) {
    // Sleeping mobs say nothing.
    if (entity instanceof class_1308 mob && !mob.method_6113()) MurmurManager.brushOff(player, mob);
  }

  /** Whether an entity is busy, or kept out of our conversations. */
  public static boolean isBusy(class_1297 entity) {
    return anyOf(BUSY, entity) || isExempt(entity);
  }

  private static boolean anyOf(List<Predicate<class_1297>> claims, class_1297 entity) {
    if (claims.isEmpty()) return false;

    for (var claimed : claims) {
      if (claimed.test(entity)) return true;
    }

    return false;
  }

  public static boolean isShunning(class_1646 villager, class_1657 player) {
    return Standing.reputation(villager, player) <= SHUNNED_AT;
  }

  public static void init() {
    RpgVillagers.LOGGER.info("Initialising village conversations");

    // Inn musicians brush players off, and inn staff are busy.
    absorbed(entity -> Inns.is(entity, Inns.MUSICIAN));
    busy(Inns::isStaff);

    // Only entity types in the converses tag reach routeTo.
    SpeakerBindings.route(
        new SpeakerRoute(new Kind.Any(CONVERSES), 0, false, Villagers::routeTo));

    // A conversation with any merchant counts as talking to a villager.
    DialogueEvents.OPENED.register((player, dialogue, speaker) -> {
      if (speaker instanceof class_3988) {
        // Counts every opening with any merchant, wandering traders included.
        player.method_7281(class_3468.field_15384);
      }
    });
  }

  /** Our route: the greeting for an entity, or null to leave it be. */
  private static @Nullable class_2960 routeTo(class_3222 player, class_1297 entity) {
    reached = true;

    // Exemption is checked before anything else, so an exempt entity never gets a greeting from
    // this route.
    if (isExempt(entity)) return null;

    if (entity instanceof class_3988 merchant) {
      // Baby merchants other than villagers have nothing to say.
      if (!(entity instanceof class_1646) && merchant.method_6109()) return null;
    }

    // Nothing to say to a golem while the player holds an iron ingot.
    if (entity instanceof class_1439 && (player.method_6047().method_31574(class_1802.field_8620)
        || player.method_6079().method_31574(class_1802.field_8620))) {
      return null;
    }

    return greetingFor(entity, player);
  }

  public static class_2960 greetingFor(class_1297 entity, class_1657 player) {
    // Order matters: golem, baby, shunned, innkeeper, welcome, resented, then profession. A
    // shunned player never gets the welcome.
    if (entity instanceof class_1439) return IRON_GOLEM;

    if (entity instanceof class_1646 villager) {
      // firstDefined falls back to the default when the named dialogue is not loaded.
      if (villager.method_6109()) return firstDefined(List.of(BABY), DEFAULT);
      if (isShunning(villager, player)) return firstDefined(List.of(SHUNNED), DEFAULT);
      if (Inns.is(villager, Inns.INNKEEPER))
        return firstDefined(List.of(INNKEEPER), DEFAULT);
      // A village the player doesn't know yet gets its welcome, when one is written.
      if (player instanceof class_3222 arrival && !VillagesKnown.knows(arrival, villager) && DialogueManager.has(WELCOME)) {
        return WELCOME;
      }
      if (player instanceof class_3222 asker && Standing.of(asker, villager) == Standing.RESENTED) {
        return firstDefined(List.of(RESENTED), DEFAULT);
      }

      var profession = class_7923.field_41195.method_10221(villager.method_7231().method_16924());
      // An unregistered profession gets the default.
      if (profession == null) return DEFAULT;

      List<class_2960> candidates = new ArrayList<>();
      // Lines about a traded item come before lines about the profession; disabled offers are
      // skipped.
      class_1916 offers = ((AbstractVillagerAccessor) villager).rpg_villagers$offers();
      if (offers != null) {
        for (class_1914 offer : offers) {
          if (offer.method_8255()) continue;
          var item = class_7923.field_41178.method_10221(offer.method_8250().method_7909());
          // For profession minecraft:farmer and an offer of minecraft:bread, this tries
          // villager/farmer/minecraft/bread, then villager/farmer/bread, then after all offers
          // villager/minecraft/farmer, then villager/farmer.
          candidates.add(dialogue(VILLAGERS + profession.method_12832() + "/" + item.method_12836() + "/" + item.method_12832()));
          candidates.add(dialogue(VILLAGERS + profession.method_12832() + "/" + item.method_12832()));
        }
      }

      candidates.add(dialogue(VILLAGERS + profession.method_12836() + "/" + profession.method_12832()));
      candidates.add(dialogue(VILLAGERS + profession.method_12832()));

      return firstDefined(candidates, DEFAULT);
    }

    // Any other conversing entity, not only a wandering trader, gets the wandering trader's
    // dialogue.
    return firstDefined(List.of(WANDERING_TRADER), DEFAULT);
  }

  private static class_2960 firstDefined(
      List<class_2960> candidates, class_2960 fallback) {
    for (class_2960 candidate : candidates) {
      if (DialogueManager.has(candidate)) return candidate;
    }

    return fallback;
  }

  private static class_2960 dialogue(String name) {
    return RpgVillagers.id(name);
  }

  private Villagers() {}
}
