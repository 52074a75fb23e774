package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's ServerWorld (class_3218): a world on the server, with entities by UUID, points of
 * interest kept in step with its blocks, structures, chunks, and particles printed as a plain line. No raids.
 */
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_4153 pois = new class_4153(this);
    private final class_5138 structures;
    private final class_3215 chunkManager;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, long seed) {
        super(key, seed);
        this.server = server;
        this.structures = new class_5138(this);
        this.chunkManager = new class_3215(this);
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    protected void blockChanged(class_2338 pos, class_2680 old, class_2680 now) {
        pois.blockChanged(pos, old, now);
    }

    @Override
    public List<class_3222> method_18456() {
        return method_8390(class_3222.class, null, player -> true);
    }

    public class_1297 method_14190(UUID uuid) {
        return entities.get(uuid);
    }

    /** spawnParticles: printed as a plain line; returns the count */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy,
                            double dz, double speed) {
        System.out.printf("[particles] %s x%d at %.1f %.1f %.1f%n", particle, count, x, y, z);
        return count;
    }

    public class_4153 method_19494() {
        return pois;
    }

    /** getRaidAt: there are no raids */
    public class_3765 method_19502(class_2338 pos) {
        return null;
    }

    public class_5138 method_27056() {
        return structures;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    public class_5455 method_30349() {
        return server.method_30611();
    }
}
