package net.minecraft;

/** Stand-in for Minecraft's ResourceType (class_3264): which side's resources. */
public enum class_3264 {
    /** SERVER_DATA: data packs */
    field_14190
}
