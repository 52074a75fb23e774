package net.minecraft;

/** Stand-in for Minecraft's ParticleEffect: plain host stand-in. */
public interface class_2394 {

}
