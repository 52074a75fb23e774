package net.minecraft;

/** Stand-in for Minecraft's BooleanProperty: plain host stand-in. */
public class class_2746 extends class_2769<Boolean> {
    public class_2746(String name) { super(name); }
}
