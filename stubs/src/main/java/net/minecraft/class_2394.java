package net.minecraft;

/** Stand-in for Minecraft's ParticleEffect (class_2394): its toString is the particle's id. */
public interface class_2394 {
}
