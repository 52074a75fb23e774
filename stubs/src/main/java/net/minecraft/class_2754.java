package net.minecraft;

/** Stand-in for Minecraft's EnumProperty: plain host stand-in. */
public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    public class_2754(String name) { super(name); }
}
