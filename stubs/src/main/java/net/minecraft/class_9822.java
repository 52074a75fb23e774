package net.minecraft;

/** Stand-in for Minecraft's StructureLiquidSettings (class_9822). */
public enum class_9822 {
    field_52238
}
