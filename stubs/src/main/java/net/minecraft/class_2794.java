package net.minecraft;

import com.mojang.datafixers.util.Pair;

/** Stand-in for Minecraft's ChunkGenerator (class_2794): generates structure starts a run asks for, locates registered starts, and reads heights from the world. */
public class class_2794 {
    private final class_7138 noiseConfig = new class_7138();

    /** Generates the structure with the chunk as its start chunk and keeps its start there; returns the start (empty if nothing stands). */
    public class_3449 generateStructure(class_3218 world, class_3195 structure, int chunkX, int chunkZ) {
        class_3195.class_7149 context = new class_3195.class_7149(this, noiseConfig, world.getServer().method_27727(),
                new class_2919(chunkX * 341873128712L + chunkZ * 132897987541L), world);
        class_3449 start = structure.createStart(context);
        if (start.method_16657()) world.method_22342(chunkX, chunkZ, class_2806.field_16423).setStructureStart(structure, start);
        return start;
    }

    /** The nearest start chunk, within radius chunks of center, holding a start of one of the structures; its corner block and entry. */
    public Pair<class_2338, class_6880<class_3195>> method_12103(class_3218 world, class_6885<class_3195> structures, class_2338 center,
            int radius, boolean skipReferencedStructures) {
        class_1923 middle = new class_1923(center);
        class_2378<class_3195> registry = world.method_30349().method_30530(class_7924.field_41246);
        Pair<class_2338, class_6880<class_3195>> nearest = null;
        double best = Double.MAX_VALUE;
        for (class_2791 chunk : world.getLoadedChunks()) {
            class_1923 at = chunk.getPos();
            if (Math.abs(at.field_9181 - middle.field_9181) > radius || Math.abs(at.field_9180 - middle.field_9180) > radius) continue;
            for (var start : chunk.method_12016().entrySet()) {
                class_6880<class_3195> entry = registry.method_47983(start.getKey());
                if (!start.getValue().method_16657() || !structures.contains(entry)) continue;
                class_2338 corner = new class_2338(at.getStartX(), 0, at.getStartZ());
                double distance = Math.pow(corner.method_10263() - center.method_10263(), 2) + Math.pow(corner.method_10260() - center.method_10260(), 2);
                if (distance < best) {
                    best = distance;
                    nearest = Pair.of(corner, entry);
                }
            }
        }
        return nearest;
    }

    /** The height of the ground at x, z: the world's own height query. */
    public int method_20402(int x, int z, class_2902.class_2903 type, class_5539 world, class_7138 noiseConfig) {
        return ((class_4538) world).method_8624(type, x, z);
    }
}
