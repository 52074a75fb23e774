package net.jalvoto.rpgvillagers.neoforge.platform;

import com.google.common.collect.ImmutableSet;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.jalvoto.rpgvillagers.platform.services.IRegistryHelper;

/**
 * Registers onto our own namespace only.
 */
public final class NeoForgeRegistryHelper implements IRegistryHelper {

    private static final DeferredRegister<VillagerProfession> PROFESSIONS =
            DeferredRegister.create(Registries.VILLAGER_PROFESSION, "rpg_villagers");

    /**
     * Attaching one DeferredRegister to the bus twice throws, so this flag lets extra instances be
     * built harmlessly.
     */
    private static boolean registered;

    public NeoForgeRegistryHelper() {
        if (registered) return;
        // Throws if the mod constructor has not yet stored the bus.
        PROFESSIONS.register(NeoForgePlatform.modEventBus());
        registered = true;
    }

    @Override
    public Supplier<VillagerProfession> registerProfession(ResourceLocation id) {
        // The profession is built lazily when the registry fires. Both job-site predicates are
        // PoiType.NONE, so no block ever serves as its workstation.
        return PROFESSIONS.register(ours(id),
                () -> new VillagerProfession(id.getPath(), PoiType.NONE, PoiType.NONE,
                        ImmutableSet.of(), ImmutableSet.of(), null));
    }

    /**
     * The name a register entry has under this loader, and refuses anything that is not
     * ours: this register is the mod's own, so it cannot register anyone else's name, and
     * letting one through would become {@code rpg_villagers:<its path>} here while staying
     * the given id on Fabric.
     */
    private static String ours(ResourceLocation id) {
        if (!"rpg_villagers".equals(id.getNamespace())) {
            throw new IllegalArgumentException("This register is rpg_villagers's, so it cannot register "
                    + id + ", and it would silently become rpg_villagers:" + id.getPath() + " here and stay " + id
                    + " on Fabric");
        }
        // The namespace comes from the register itself. For example, rpg_villagers:x is passed on
        // as just x.
        return id.getPath();
    }
}
