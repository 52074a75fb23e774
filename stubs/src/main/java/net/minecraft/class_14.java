package net.minecraft;

/** Stand-in for Minecraft's LandPathNodeMaker: plain host stand-in. */
public class class_14 {
    /** getNodeType: the path filter mixin hooks this. */
    public class_7 method_25(class_9316 context, int x, int y, int z, class_1308 mob) { return class_7.field_12; }
}
