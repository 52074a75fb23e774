package net.minecraft;

/** Stand-in for Minecraft's SoundEvent: plain host stand-in. */
public class class_3414 {

}
