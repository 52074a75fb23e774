package net.jalvoto.rpgvillagers.platform.services;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_3852;

/**
 * Registration that each loader does in its own way. Implementations are
 * picked up through
 * {@link net.jalvoto.rpgvillagers.platform.Services#REGISTRY}.
 */
public interface IRegistryHelper {

    /**
     * Returns a supplier rather than the profession, so the value can be resolved later than this
     * call.
     */
    Supplier<class_3852> registerProfession(class_2960 id);

}
