package net.minecraft;

/** Stand-in for Minecraft's StructureHolder (class_2810): holds structure starts. */
public interface class_2810 {
    /** The start of that structure held here, or null. */
    class_3449 method_12181(class_3195 structure);
}
