package net.minecraft;

/** Stand-in for Minecraft's Heightmap (class_2902): only its Type is used. */
public class class_2902 {
    /** Heightmap.Type (class_2902$class_2903): WORLD_SURFACE_WG and WORLD_SURFACE. */
    public enum class_2903 {
        field_13194, field_13202
    }
}
