/*
 * Registers the innkeeper and musician professions through the platform registry service and keeps
 * the returned suppliers. Both accessors read these suppliers, so bootstrap must run before either
 * accessor is called, or the fields are still null.
 */
package net.jalvoto.rpgvillagers.inn;

import java.util.function.Supplier;

import net.minecraft.class_3852;
import net.jalvoto.rpgvillagers.RpgVillagers;
import net.jalvoto.rpgvillagers.platform.Services;

//the professions of the inn's occupants
public final class InnTrades {

    private static Supplier<class_3852> innkeeper;
    private static Supplier<class_3852> musician;

    public static void bootstrap() {
        RpgVillagers.LOGGER.info("Registering the inn's trades");
        innkeeper = Services.REGISTRY.registerProfession(RpgVillagers.id("innkeeper"));
        musician = Services.REGISTRY.registerProfession(RpgVillagers.id("musician"));
    }

    public static class_3852 innkeeper() {
        return innkeeper.get();
    }

    public static class_3852 musician() {
        return musician.get();
    }

    private InnTrades() {
    }
}
