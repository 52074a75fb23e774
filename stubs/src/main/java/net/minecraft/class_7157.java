package net.minecraft;

/** Stand-in for Minecraft's CommandRegistryAccess: plain host stand-in. */
public interface class_7157 {

}
