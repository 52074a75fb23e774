package net.minecraft;

/** Stand-in for Minecraft's BedPart (class_2742). */
public enum class_2742 implements class_3542 {
    /**
     * toString gives the constant's name here, while Minecraft's BedPart gives head or foot.
     */
    field_12560("head"), FOOT("foot");

    private final String name;
    class_2742(String name) { this.name = name; }
    public String method_15434() { return name; }
}
