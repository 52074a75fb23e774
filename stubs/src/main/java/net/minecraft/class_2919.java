package net.minecraft;

/** Stand-in for Minecraft's ChunkRandom: plain host stand-in. */
public class class_2919 implements class_5819 {

}
