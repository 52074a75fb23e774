package net.minecraft;

/** Stand-in for Minecraft's PathNodeType: plain host stand-in. */
public enum class_7 {
    field_22, field_7, field_12, field_19, field_47413;
}
