package net.minecraft;

/** Stand-in for Minecraft's SpawnEggItem (class_1826): an item that makes an entity of its type. */
public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<?> type) { this.type = type; }
}
