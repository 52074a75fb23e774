package net.minecraft;

/** Stand-in for Minecraft's BlockHalf (class_2760): a trap door's top or bottom half. */
public enum class_2760 implements class_3542 {
    field_12619("top"), BOTTOM("bottom");

    private final String name;
    class_2760(String name) { this.name = name; }
    public String method_15434() { return name; }
}
