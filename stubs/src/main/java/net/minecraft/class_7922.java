package net.minecraft;

/** Stand-in for Minecraft's DefaultedRegistry (class_7922): here just a registry. */
public interface class_7922<T> extends class_2378<T> {
}
