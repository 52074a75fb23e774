/*
 * Fabric entry point that first runs the shared initialisation, then registers reload listeners
 * for data-driven content, and then hooks Fabric API events to the shared static handlers. The
 * handlers are server start, end-of-tick, waking, mob conversion, block break, block use,
 * disconnect, entity use, command registration and server stop. Per-server state in
 * VillageChatter, InnFolk and Lodging is advanced at the end of each server tick and cleared once
 * the server stops. VillageGrudges state is instead dropped per player on disconnect. Entity use
 * goes through a custom phase ordered ahead of the default phase.
 */
package net.jalvoto.rpgvillagers.fabric;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1269;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3695;
import net.jalvoto.rpgvillagers.RpgVillagers;
import net.jalvoto.rpgvillagers.command.InnProbeCommand;
import net.jalvoto.rpgvillagers.inn.InnFolk;
import net.jalvoto.rpgvillagers.inn.Inns;
import net.jalvoto.rpgvillagers.inn.Lodging;
import net.jalvoto.rpgvillagers.inn.Songs;
import net.jalvoto.rpgvillagers.village.Cultures;
import net.jalvoto.rpgvillagers.village.ExchangeLoader;
import net.jalvoto.rpgvillagers.village.VillageChatter;
import net.jalvoto.rpgvillagers.village.VillageGrudges;
import net.jalvoto.rpgvillagers.village.Villagers;

/**
 * Fabric entry point. Runs the shared initialisation and adapts Fabric API
 * events to the shared handlers.
 */
public final class RpgVillagersFabric implements ModInitializer {

    // Ordered before the default phase, so the villager handling runs ahead of
    // other use-entity listeners.
    private static final class_2960 BEFORE_DIALOGUE =
            RpgVillagers.id("before_dialogue");

    @Override
    public void onInitialize() {
        // Runs before any listener below is registered, so the shared subsystems are set up before
        // any of these hooks exist.
        RpgVillagers.init();

        // Data-driven content is loaded through reload listeners.
        registerReloadListeners();

        ServerLifecycleEvents.SERVER_STARTING.register(Inns::starting);

        // Runs once at the end of every server tick, with the three subsystems always advanced in
        // this order: chatter, inn folk, then lodging.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            VillageChatter.tick(server);
            InnFolk.tick(server);
            Lodging.tick(server);
        });

        // Lodging is told whenever an entity stops sleeping, whether or not that entity is a
        // player.
        EntitySleepEvents.STOP_SLEEPING.register(Lodging::woke);

        // Carry inn-folk state over when a mob converts into another.
        ServerLivingEntityEvents.MOB_CONVERSION.register(
                (from, to, keptEquipment) -> InnFolk.converted(from, to));

        // The AFTER event fires only once a break has gone through; the block entity argument is
        // not passed on.
        PlayerBlockBreakEvents.AFTER.register(
                (level, player, pos, state, blockEntity) -> VillageGrudges.broke(level, player, pos, state));

        // Grudge tracking only observes block use here: opened() is called on the hit block's
        // position, and the listener then returns a fixed result that does not depend on opened().
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            VillageGrudges.opened(player, level, hit.method_17777());
            return class_1269.field_5811;
        });

        // Drop the player's grudge state when they leave.
        ServerPlayConnectionEvents.DISCONNECT.register(
                (handler, server) -> VillageGrudges.forget(handler.method_32311()));

        // Makes listeners in BEFORE_DIALOGUE run ahead of those in the default phase, whichever
        // order they were registered in.
        UseEntityCallback.EVENT.addPhaseOrdering(BEFORE_DIALOGUE, Event.DEFAULT_PHASE);
        // Whatever Villagers.onUseEntity returns becomes this callback's result, so a result other
        // than pass can settle the interaction before default-phase listeners see it.
        UseEntityCallback.EVENT.register(BEFORE_DIALOGUE,
                (player, level, hand, entity, hit) -> Villagers.onUseEntity(player, hand, entity));

        // The build context and environment are ignored, so the probe command is registered in
        // every environment the callback fires for.
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, buildContext, environment) -> InnProbeCommand.register(dispatcher));

        // Clear per-server state so it does not leak into the next world.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            // Without these calls, data gathered in one world would still be there when the next
            // server starts in the same process.
            VillageChatter.clear();
            InnFolk.clear();
            Lodging.clear();
        });
    }

    /**
     * Registers five listeners, each wrapped by named() with the id its subsystem exposes.
     */
    private static void registerReloadListeners() {
        ResourceManagerHelper reloads =
                ResourceManagerHelper.get(class_3264.field_14190);

        reloads.registerReloadListener(named(ExchangeLoader.ID, VillageChatter.loader()));
        reloads.registerReloadListener(named(Inns.ID, Inns.loader()));
        reloads.registerReloadListener(named(Songs.ID, Songs.loader()));
        reloads.registerReloadListener(named(Lodging.ID, Lodging.loader()));
        reloads.registerReloadListener(named(Cultures.ID, Cultures.loader()));
    }

    /**
     * Wraps a shared reload listener so Fabric can identify it by id.
     */
    private static IdentifiableResourceReloadListener named(class_2960 id,
                                                            class_3302 delegate) {
        // A thin adapter: getFabricId reports the given id, and the reload method forwards all six
        // arguments unchanged and returns the delegate's own future. Loading, threading and timing
        // are all left to the delegate.
        return new IdentifiableResourceReloadListener() {
            @Override
            public class_2960 getFabricId() {
                return id;
            }

            @Override
            public CompletableFuture<Void> method_25931(
                    class_3302.class_4045 barrier,
                    class_3300 manager,
                    class_3695 prepareProfiler,
                    class_3695 applyProfiler,
                    Executor prepareExecutor,
                    Executor applyExecutor) {
                return delegate.method_25931(barrier, manager, prepareProfiler, applyProfiler,
                        prepareExecutor, applyExecutor);
            }
        };
    }
}
