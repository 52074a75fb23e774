package net.minecraft;

/** Stand-in for Minecraft's NoiseConfig: plain host stand-in. */
public class class_7138 {

}
