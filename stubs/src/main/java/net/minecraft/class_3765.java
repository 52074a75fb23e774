package net.minecraft;

/** Stand-in for Minecraft's Raid: plain host stand-in. */
public class class_3765 {

}
