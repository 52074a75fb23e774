package net.jalvoto.rpgvillagers.platform;

import java.util.ServiceLoader;

import net.jalvoto.rpgvillagers.RpgVillagers;
import net.jalvoto.rpgvillagers.platform.services.IRegistryHelper;

/**
 * A plain service locator. Loaders provide implementations through
 * {@link ServiceLoader} and the file at
 * {@code META-INF/services/<service-interface>}.
 *
 * Get platform-specific behavior with one line:
 * {@code Services.REGISTRY.registerProfession(...)}.
 */
public final class Services {

    /**
     * Resolved once, when this class first initialises. If no implementation is listed, the
     * NullPointerException from load fails class initialisation, and every later use of Services
     * fails too.
     */
    public static final IRegistryHelper REGISTRY = load(IRegistryHelper.class);

    private static <T> T load(Class<T> clazz) {
        // findFirst takes the first provider found. Any further providers are ignored.
        T loaded = ServiceLoader.load(clazz)
                .findFirst()
                .orElseThrow(() -> new NullPointerException("No implementation of " + clazz.getName() + " on this loader"));

        RpgVillagers.LOGGER.debug("Loaded {} for {}", loaded, clazz);
        return loaded;
    }

    private Services() {
    }

}
