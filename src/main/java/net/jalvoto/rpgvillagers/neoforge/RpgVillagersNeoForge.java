/*
 * Connects the shared mod code to NeoForge. The constructor stores the mod event bus, runs the
 * common init, and then subscribes static handlers on the game bus. Each reload adds the data
 * loaders. Server start, the end of each server tick and server stop drive the chatter, inn and
 * lodging code, and stop calls their clear methods. Player block and entity events feed the grudge
 * and villager logic.
 */
package net.jalvoto.rpgvillagers.neoforge;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingConversionEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.jalvoto.rpgvillagers.RpgVillagers;
import net.jalvoto.rpgvillagers.command.InnProbeCommand;
import net.jalvoto.rpgvillagers.inn.InnFolk;
import net.jalvoto.rpgvillagers.inn.Inns;
import net.jalvoto.rpgvillagers.inn.Lodging;
import net.jalvoto.rpgvillagers.inn.Songs;
import net.jalvoto.rpgvillagers.neoforge.platform.NeoForgePlatform;
import net.jalvoto.rpgvillagers.village.Cultures;
import net.jalvoto.rpgvillagers.village.VillageChatter;
import net.jalvoto.rpgvillagers.village.VillageGrudges;
import net.jalvoto.rpgvillagers.village.Villagers;

@Mod("rpg_villagers")
public final class RpgVillagersNeoForge {
    public RpgVillagersNeoForge(IEventBus modEventBus, ModContainer container) {
        // The bus must be stored before init runs, because NeoForgePlatform.modEventBus() throws
        // IllegalStateException until it is set.
        NeoForgePlatform.setModEventBus(modEventBus);
        RpgVillagers.init();

        var game = NeoForge.EVENT_BUS;
        game.addListener(RpgVillagersNeoForge::onReload);
        game.addListener(RpgVillagersNeoForge::onServerAboutToStart);
        game.addListener(RpgVillagersNeoForge::onServerTick);
        game.addListener(RpgVillagersNeoForge::onWokeUp);
        game.addListener(RpgVillagersNeoForge::onConverted);
        game.addListener(RpgVillagersNeoForge::onServerStopped);
        game.addListener(RpgVillagersNeoForge::onRegisterCommands);
        // LOWEST priority lets every other listener cancel the break first, so the check in
        // onBreak sees the final outcome.
        game.addListener(EventPriority.LOWEST, RpgVillagersNeoForge::onBlockBroken);
        game.addListener(RpgVillagersNeoForge::onRightClickBlock);
        game.addListener(RpgVillagersNeoForge::onLoggedOut);
        // HIGH priority lets the villager handler decide before listeners at normal or lower
        // priority see the interaction.
        game.addListener(EventPriority.HIGH, RpgVillagersNeoForge::onUseEntity);
    }

    /**
     * Runs whenever data is loaded or reloaded, so each loader re-reads its data every time.
     */
    private static void onReload(AddReloadListenerEvent event) {
        event.addListener(VillageChatter.loader());
        event.addListener(Inns.loader());
        event.addListener(Songs.loader());
        event.addListener(Lodging.loader());
        event.addListener(Cultures.loader());
    }

    private static void onServerAboutToStart(ServerAboutToStartEvent event) {
        Inns.starting(event.getServer());
    }

    /**
     * The Post phase runs these updates after the server has finished ticking its worlds for that
     * tick.
     */
    private static void onServerTick(ServerTickEvent.Post event) {
        VillageChatter.tick(event.getServer());
        InnFolk.tick(event.getServer());
        Lodging.tick(event.getServer());
    }

    private static void onWokeUp(PlayerWakeUpEvent event) {
        // The player may have no sleeping position, and then nothing is reported to Lodging.
        event.getEntity().getSleepingPos().ifPresent(bed -> Lodging.woke(event.getEntity(), bed));
    }

    private static void onConverted(LivingConversionEvent.Post event) {
        InnFolk.converted(event.getEntity(), event.getOutcome());
    }

    private static void onRegisterCommands(RegisterCommandsEvent event) {
        InnProbeCommand.register(event.getDispatcher());
    }

    private static void onBlockBroken(BlockEvent.BreakEvent event) {
        // A cancelled break leaves the block in place, so it must not count as a grudge.
        if (event.isCanceled()) return;
        VillageGrudges.broke((Level) (Object) event.getLevel(), event.getPlayer(), event.getPos(), event.getState());
    }

    private static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        VillageGrudges.opened(event.getEntity(), event.getLevel(), event.getPos());
    }

    private static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        VillageGrudges.forget(event.getEntity());
    }

    private static void onUseEntity(PlayerInteractEvent.EntityInteract event) {
        InteractionResult result = Villagers.onUseEntity(event.getEntity(), event.getHand(), event.getTarget());
        // PASS leaves the event untouched so the normal interaction goes on. Any other result
        // cancels it and becomes the reported outcome.
        if (result == InteractionResult.PASS) return;
        event.setCancellationResult(result);
        event.setCanceled(true);
    }

    private static void onServerStopped(ServerStoppedEvent event) {
        // Clearing on stop keeps state from one server run from carrying into the next server
        // started in the same process.
        VillageChatter.clear();
        InnFolk.clear();
        Lodging.clear();
    }
}
