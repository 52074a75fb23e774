package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's BlockEntity (class_2586): here always a container with its slots. */
public class class_2586 implements class_1263 {
    private final class_1799[] stacks;

    public class_2586(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.EMPTY);
    }

    public class_1799 method_5438(int slot) { return stacks[slot]; }
    public int method_5439() { return stacks.length; }
    public void setStack(int slot, class_1799 stack) { stacks[slot] = stack; }
}
