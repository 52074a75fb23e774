package net.minecraft;

/** Stand-in for Minecraft's EntityHitResult: plain host stand-in. */
public class class_3966 {

}
