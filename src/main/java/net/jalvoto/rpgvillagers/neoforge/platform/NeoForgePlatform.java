package net.jalvoto.rpgvillagers.neoforge.platform;

import net.neoforged.bus.api.IEventBus;

/**
 * Keeps the mod event bus handed to the mod's constructor, for code that needs it later.
 */
public final class NeoForgePlatform {
    /**
     * Set once from the mod constructor. Stays null before that.
     */
    private static IEventBus modEventBus;

    public static void setModEventBus(IEventBus bus) {
        modEventBus = bus;
    }

    public static IEventBus modEventBus() {
        if (modEventBus == null) {
            throw new IllegalStateException("The mod event bus was asked for before the mod was constructed");
        }
        return modEventBus;
    }

    private NeoForgePlatform() {
    }
}
