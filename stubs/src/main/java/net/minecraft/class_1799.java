package net.minecraft;

/** Stand-in for Minecraft's ItemStack (class_1799): a count of one item; empty when air or none. */
public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.AIR, 0);
    /**
     * Item and count are fixed here; the game's stack changes its count through setCount,
     * increment and decrement.
     */
    private final class_1792 item;
    private final int count;

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    public class_1799(class_1792 item) { this(item, 1); }

    public boolean method_7960() { return item == class_1802.AIR || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.AIR : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
