package net.minecraft;

/** Stand-in for Minecraft's PathContext: plain host stand-in. */
public class class_9316 {

}
