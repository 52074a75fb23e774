package net.minecraft;

/** Stand-in for Minecraft's BlockEntity: plain host stand-in. */
public class class_2586 {

}
