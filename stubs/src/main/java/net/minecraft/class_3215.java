package net.minecraft;

/** Stand-in for Minecraft's ServerChunkManager (class_3215): a server world's loaded chunks and its chunk generator. */
public class class_3215 extends class_2802 {
    private final class_3218 world;
    private final class_2794 generator = new class_2794();

    public class_3215(class_3218 world) {
        this.world = world;
    }

    @Override
    public class_2818 method_21730(int chunkX, int chunkZ) {
        for (class_2791 chunk : world.getLoadedChunks()) {
            if (chunk instanceof class_2818 loaded && loaded.getPos().field_9181 == chunkX && loaded.getPos().field_9180 == chunkZ) return loaded;
        }
        return null;
    }

    public class_2794 method_12129() {
        return generator;
    }
}
