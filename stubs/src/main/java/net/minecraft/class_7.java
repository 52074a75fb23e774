package net.minecraft;

/** Stand-in for Minecraft's PathNodeType (class_7): what a node is to a walking mob. */
public enum class_7 {
    /** BLOCKED */ field_22,
    /** OPEN: nothing to stand on */ field_7,
    /** WALKABLE */ field_12,
    /** TRAPDOOR */ field_19,
    /** DANGER_TRAPDOOR */ field_47413;

    /** Whether a mob may stand on a node of this type. */
    public boolean isWalkable() {
        return this == field_12 || this == field_19 || this == field_47413;
    }
}
