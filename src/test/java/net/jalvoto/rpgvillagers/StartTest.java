package net.jalvoto.rpgvillagers;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import example.InnVillage;
import net.jalvoto.rpgdialogue.dialogue.DialogueContext;
import net.jalvoto.rpgdialogue.dialogue.DialogueManager;
import net.jalvoto.rpgdialogue.dialogue.DialogueSpeakers;
import net.jalvoto.rpgvillagers.inn.Escort;
import net.jalvoto.rpgvillagers.inn.InnDialogue;
import net.jalvoto.rpgvillagers.inn.InnFolk;
import net.jalvoto.rpgvillagers.inn.InnGround;
import net.jalvoto.rpgvillagers.inn.InnTrades;
import net.jalvoto.rpgvillagers.mixin.AbstractVillagerAccessor;
import net.jalvoto.rpgvillagers.village.VillageChatter;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_7923;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 1, the start, and job 23, server stop clearing the per-server state. */
class StartTest {
    final InnVillage v = new InnVillage(Path.of("example/pack"));

    @AfterEach
    void stop() {
        v.server.stop();
    }

    @Test
    void startRegistersAndHooksEverything() {
        // Professions through Services.REGISTRY, under the mod's ids.
        assertSame(InnTrades.innkeeper(), class_7923.field_41195.get(RpgVillagers.id("innkeeper")));
        assertSame(InnTrades.musician(), class_7923.field_41195.get(RpgVillagers.id("musician")));
        // The naming hook titles the innkeeper for every dialogue.
        assertTrue(DialogueSpeakers.name(v.innkeeper).getString().endsWith(" the Innkeeper"));
        // Using the regular: the mod's before_dialogue listener makes its trades, then the
        // dialogue stand-in's default-phase listener opens the dialogue our route chose. Were the
        // order turned round, the opened dialogue would end the use before the trades are made.
        assertNull(((AbstractVillagerAccessor) v.regular).rpg_villagers$offers());
        v.player.useEntity(v.regular, class_1268.MAIN_HAND);
        assertNotNull(((AbstractVillagerAccessor) v.regular).rpg_villagers$offers());
        assertSame(v.player, DialogueManager.speakingTo(v.regular));
    }

    @Test
    void serverStopClearsPerServerState() {
        v.server.runTicks(100);
        class_1646 neighbour = new class_1646(class_1299.VILLAGER, v.level);
        neighbour.setPosition(v.regular.method_23317() + 1, v.regular.method_23318(), v.regular.method_23321());
        v.level.spawnEntity(neighbour);
        for (int i = 0; i < 100 && !VillageChatter.isTalking(v.regular); i++) v.server.tick();
        new InnDialogue.ShowToRoom().run(new DialogueContext(v.player, v.innkeeper));
        assertNotNull(InnFolk.postOf(v.innkeeper));
        assertTrue(InnGround.holds(v.innkeeper));
        assertTrue(Escort.isLeading(v.innkeeper));
        assertTrue(VillageChatter.isTalking(v.regular));
        v.server.stop();
        assertNull(InnFolk.postOf(v.innkeeper));
        assertFalse(InnGround.holds(v.innkeeper));
        assertFalse(Escort.isLeading(v.innkeeper));
        assertFalse(VillageChatter.isTalking(v.regular));
    }
}
