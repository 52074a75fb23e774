package net.minecraft;

/** Stand-in for Minecraft's WorldView (class_4538): height query, chunks and registries. */
public interface class_4538 extends class_1922 {
    /** getTopY: the y just above the highest block in the column */
    int method_8624(class_2902.class_2903 type, int x, int z);
    /** getChunk */
    class_2791 method_22342(int chunkX, int chunkZ, class_2806 status);
    /** getRegistryManager */
    class_5455 method_30349();
}
