package net.minecraft;

/** Stand-in for Minecraft's NoiseConfig (class_7138): passed along only; there is no terrain noise. */
public class class_7138 {
}
