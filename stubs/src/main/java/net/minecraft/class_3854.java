package net.minecraft;

/** Stand-in for Minecraft's VillagerType: plain host stand-in. */
public class class_3854 {

}
