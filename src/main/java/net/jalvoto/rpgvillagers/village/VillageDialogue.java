/*
 * Lets dialogue data ask about the speaker's village through one value, two conditions and one
 * action, each a record with its own MapCodec registered under a mod id by init. The records hold
 * no state of their own. They pass the dialogue context's player, speaker or target to
 * VillageNames, VillagesKnown and Standing, which find the village heart and keep the per-player
 * record of known villages.
 */
package net.jalvoto.rpgvillagers.village;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_2561;
import net.jalvoto.rpgdialogue.dialogue.DialogueAction;
import net.jalvoto.rpgdialogue.dialogue.DialogueCondition;
import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.jalvoto.rpgdialogue.dialogue.DialogueValue;
import net.jalvoto.rpgvillagers.RpgVillagers;

public final class VillageDialogue {

  public static void init() {
    RpgVillagers.LOGGER.info("Registering village conditions, values and actions");
    DialogueCondition.register(RpgVillagers.id("village_known"), KnowsVillage.CODEC);
    DialogueCondition.register(RpgVillagers.id("standing"), HasStanding.CODEC);
    DialogueValue.register(RpgVillagers.id("village_name"), VillageName.CODEC);
    DialogueAction.register(RpgVillagers.id("remember_village"), RememberVillage.CODEC);
  }

  /** The name of the village a speaker is at, or a plain one if the speaker is nowhere in particular. */
  public record VillageName() implements DialogueValue {
    /**
     * A unit codec has no fields, so any entry for this value decodes to a fresh, empty record.
     */
    public static final MapCodec<VillageName> CODEC = MapCodec.unit(VillageName::new);

    public MapCodec<? extends DialogueValue> codec() {
      return CODEC;
    }

    public class_2561 resolve(DialogueContext context) {
      class_2561 named = VillageNames.around(context.speaker());
      // around returns null when neither a nearby villager's meeting point nor a village structure
      // start is found near the speaker, so a fixed translation key stands in.
      return named != null ? named : class_2561.method_43471("rpg_villagers.village.nowhere");
    }
  }

  /** Whether the player knows the village the speaker is at, or not. */
  public record KnowsVillage(boolean is) implements DialogueCondition {
    public static final MapCodec<KnowsVillage> CODEC =
        RecordCodecBuilder.mapCodec(
            instance ->
                instance
                    .group(Codec.BOOL.optionalFieldOf("is", true).forGetter(KnowsVillage::is))
                    .apply(instance, KnowsVillage::new));

    public MapCodec<? extends DialogueCondition> codec() {
      return CODEC;
    }

    @Override
    public boolean test(DialogueContext context) {
      // knows answers true when the speaker has no village heart, so away from any village the
      // default form passes and the "is": false form fails.
      return VillagesKnown.knows(context.player(), context.speaker()) == is;
    }
  }

  /** Whether the player's standing with the target is one of the given ones. */
  public record HasStanding(List<Standing> is) implements DialogueCondition {
    public static final MapCodec<HasStanding> CODEC =
        RecordCodecBuilder.mapCodec(
            instance ->
                instance
                    .group(Standing.CODEC.listOf().fieldOf("is").forGetter(HasStanding::is))
                    .apply(instance, HasStanding::new));

    public MapCodec<? extends DialogueCondition> codec() {
      return CODEC;
    }

    @Override
    public boolean test(DialogueContext context) {
      // Standing is measured against the context's target, not its speaker as the other records
      // use.
      return is.contains(Standing.of(context.player(), context.target()));
    }
  }

  /** Note the village the speaker is at as one the player knows. */
  public record RememberVillage() implements DialogueAction {
    public static final MapCodec<RememberVillage> CODEC = MapCodec.unit(RememberVillage::new);

    public MapCodec<? extends DialogueAction> codec() {
      return CODEC;
    }

    @Override
    public void run(DialogueContext context) {
      // Does nothing when the speaker has no village heart or the player already knows it.
      VillagesKnown.remember(context.player(), context.speaker());
    }
  }

  private VillageDialogue() {}
}
