/*
 * Holds the mod id and logger shared by the rest of the mod, and runs the one-time startup of the
 * shared subsystems in a fixed order when the loader-specific entry point calls init(). id()
 * builds identifiers in the mod's own namespace, so ids made by the shared code and by loader
 * adapters all sit under MOD_ID.
 */
package net.jalvoto.rpgvillagers;

import net.minecraft.class_2960;
import net.jalvoto.rpgvillagers.inn.InnDialogue;
import net.jalvoto.rpgvillagers.inn.InnFolk;
import net.jalvoto.rpgvillagers.inn.InnTrades;
import net.jalvoto.rpgvillagers.inn.Inns;
import net.jalvoto.rpgvillagers.inn.Lodging;
import net.jalvoto.rpgvillagers.inn.Songs;
import net.jalvoto.rpgvillagers.village.DialogueNames;
import net.jalvoto.rpgvillagers.village.VillageChatter;
import net.jalvoto.rpgvillagers.village.VillageDialogue;
import net.jalvoto.rpgvillagers.village.VillageGrudges;
import net.jalvoto.rpgvillagers.village.Villagers;
import net.jalvoto.rpgvillagers.village.VillagesKnown;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loader-independent entry point for the shared RPG Villagers logic.
 */
public final class RpgVillagers {

    /**
     * Namespace for every identifier built by id().
     */
    public static final String MOD_ID = "rpg_villagers";

    public static final Logger LOGGER = LoggerFactory.getLogger("RPG Villagers");

    /**
     * Shared initialisation, called from the loader entry point. Initialises
     * each concern in turn.
     */
    public static void init() {
        LOGGER.info("Initialising RPG Villagers");
        // The twelve subsystem calls below run in this order, once per call to init(); InnTrades
        // is started through bootstrap() rather than init().
        VillagesKnown.init();
        Lodging.init();
        InnTrades.bootstrap();
        VillageDialogue.init();
        InnDialogue.init();
        DialogueNames.init();
        VillageChatter.init();
        VillageGrudges.init();
        Inns.init();
        Songs.init();
        InnFolk.init();
        Villagers.init();
    }

    /**
     * Pairs MOD_ID with the given path, so id("before_dialogue") yields
     * rpg_villagers:before_dialogue.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    private RpgVillagers() {
        // Constants holder.
    }
}
