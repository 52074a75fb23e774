package net.minecraft;

/** Stand-in for Minecraft's StructurePool (class_3785): only its Projection is used. */
public class class_3785 {
    /** Projection (class_3785$class_3786): rigid pieces keep their own height. */
    public enum class_3786 {
        field_16687
    }
}
