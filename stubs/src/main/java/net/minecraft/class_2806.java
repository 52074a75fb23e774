package net.minecraft;

/** Stand-in for Minecraft's ChunkStatus (class_2806): only the structure-starts status is named. */
public class class_2806 {
    public static final class_2806 field_16423 = new class_2806();
}
