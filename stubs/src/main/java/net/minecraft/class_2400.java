package net.minecraft;

/** Stand-in for Minecraft's SimpleParticleType: plain host stand-in. */
public class class_2400 implements class_2394 {

}
