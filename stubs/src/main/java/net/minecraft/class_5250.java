package net.minecraft;

/** Stand-in for Minecraft's MutableText: plain host stand-in. */
public class class_5250 implements class_2561 {
    public String getString() { return null; }

}
