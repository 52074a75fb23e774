package net.minecraft;

/** Stand-in for Minecraft's CommandRegistryAccess (class_7157): handed to command registration, nothing read. */
public interface class_7157 {
}
