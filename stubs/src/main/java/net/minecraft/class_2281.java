package net.minecraft;

/** Stand-in for Minecraft's ChestBlock (class_2281): a single chest of 27 slots. */
public class class_2281 extends class_2248 {
    public class_2281() { super(true); }

    @Override public class_2586 createBlockEntity(class_2338 pos, class_2680 state) { return new class_2586(27); }

    /** getInventory: the chest's container in the world, or null */
    public static class_1263 method_17458(class_2281 block, class_2680 state, class_1937 world, class_2338 pos, boolean ignoreBlocked) {
        return state.method_27852(block) && world.method_8321(pos) instanceof class_1263 inventory ? inventory : null;
    }
}
