package net.minecraft;

/** Stand-in for Minecraft's ServerPlayNetworkHandler: plain host stand-in. */
public class class_3244 implements class_5629 {

}
