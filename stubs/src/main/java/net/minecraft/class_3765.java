package net.minecraft;

/** Stand-in for Minecraft's Raid (class_3765): no raids happen here. */
public class class_3765 {
}
