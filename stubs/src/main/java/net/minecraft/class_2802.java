package net.minecraft;

/** Stand-in for Minecraft's ChunkManager (class_2802): finds loaded chunks. */
public abstract class class_2802 {
    /** The loaded chunk there, or null (never loads one). */
    public abstract class_2818 method_21730(int chunkX, int chunkZ);
}
