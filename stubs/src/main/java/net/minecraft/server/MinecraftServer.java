package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.*;

/**
 * Stand-in for Minecraft's MinecraftServer: one level, data loaded from the class path and data-pack folders,
 * ticks that advance time, tick entities and fire Fabric API's tick event, commands, lifecycle events.
 */
public class MinecraftServer {
    private final List<Path> dataPacks;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3485 templates = new class_3485();
    private class_2170 commands;
    private int ticks;

    public MinecraftServer(Path... dataPacks) {
        this.dataPacks = List.of(dataPacks);
        class_5321<class_1937> overworld = class_5321.method_29179(
                class_5321.method_29180(class_2960.method_60656("dimension")), class_2960.method_60656("overworld"));
        worlds.put(overworld, new class_3218(this, overworld, 0L));
    }

    public class_3218 getOverworld() {
        return worlds.values().iterator().next();
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public int method_3780() {
        return ticks;
    }

    public class_3485 method_27727() {
        return templates;
    }

    public class_5455.class_6890 method_30611() {
        return class_7923.MANAGER;
    }

    /** Loads the data as the game does before the server runs, then fires SERVER_STARTING. */
    public void start() {
        reload();
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
    }

    /** Reads tags, runs every registered reload listener in order, and rebuilds the commands. */
    public void reload() {
        class_3300 resources = new class_3300(dataPacks);
        class_7923.reloadTags(resources);
        for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14190).listeners())
            listener.method_25931(class_3302.class_4045.NOW, resources, class_3695.NONE, class_3695.NONE, Runnable::run,
                    Runnable::run).join();
        commands = new class_2170(class_2170.class_5364.field_25420);
    }

    public class_2170 getCommandManager() {
        return commands;
    }

    /** One tick: each level's time advances and its entities tick, then END_SERVER_TICK. */
    public void tick() {
        ticks++;
        for (class_3218 world : worlds.values()) {
            world.setTime(world.method_8510() + 1);
            for (class_1297 entity : world.getEntities())
                if (world.method_14190(entity.method_5667()) == entity) entity.tick();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void runTicks(int count) {
        for (int i = 0; i < count; i++) tick();
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }

    /** The player leaves: DISCONNECT fires, then the player is gone from the world. */
    public void disconnect(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
        player.method_37908().removeEntity(player);
    }

    /** Runs a typed command line; errors are printed. */
    public int execute(String line, class_2168 source) {
        return commands.execute(line, source);
    }
}
