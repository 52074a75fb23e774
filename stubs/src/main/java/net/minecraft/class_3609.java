package net.minecraft;

/** Stand-in for Minecraft's FlowableFluid: plain host stand-in. */
public class class_3609 extends class_3611 {

}
