package net.minecraft;

/** Stand-in for Minecraft's BlockPosLookTarget (class_4099): looking at a block, always seen. */
public class class_4099 implements class_4115 {
    private final class_2338 pos;

    public class_4099(class_2338 pos) { this.pos = pos.method_10062(); }

    @Override
    public boolean method_18990(class_1309 observer) { return true; }
}
