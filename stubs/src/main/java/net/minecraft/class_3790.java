package net.minecraft;

/** Stand-in for Minecraft's PoolStructurePiece (class_3790): a pool element placed at a position, turned and boxed. */
public class class_3790 extends class_3443 {
    private final class_3784 element;
    private final class_2338 pos;
    private final int groundLevelDelta;

    /**
     * Ignores templates and liquidSettings, both of which Minecraft's PoolStructurePiece keeps.
     */
    public class_3790(class_3485 templates, class_3784 element, class_2338 pos, int groundLevelDelta, class_2470 rotation,
            class_3341 boundingBox, class_9822 liquidSettings) {
        super(boundingBox, rotation);
        this.element = element;
        this.pos = pos;
        this.groundLevelDelta = groundLevelDelta;
    }

    public class_3784 method_16644() {
        return element;
    }

    public int method_16646() {
        return groundLevelDelta;
    }

    public class_2338 method_16648() {
        return pos;
    }
}
