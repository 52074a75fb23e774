package net.minecraft;

/** Stand-in for Minecraft's SoundCategory (class_3419). */
public enum class_3419 {
    /** NEUTRAL */
    field_15254, BLOCKS
}
