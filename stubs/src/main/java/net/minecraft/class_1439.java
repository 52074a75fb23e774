package net.minecraft;

/** Stand-in for Minecraft's IronGolemEntity (class_1439): a mob 1.4 wide and 2.7 high. */
public class class_1439 extends class_1308 {
    public class_1439(class_1299<? extends class_1439> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected double width() { return 1.4; }

    @Override
    protected double height() { return 2.7; }
}
