package net.minecraft;

/** Stand-in for Minecraft's StructurePiece (class_3443): a part of a structure with its bounding box and rotation. */
public abstract class class_3443 {
    protected final class_3341 boundingBox;
    protected final class_2470 rotation;

    protected class_3443(class_3341 boundingBox, class_2470 rotation) {
        this.boundingBox = boundingBox;
        this.rotation = rotation;
    }

    public class_3341 method_14935() {
        return boundingBox;
    }

    public class_2470 method_16888() {
        return rotation;
    }
}
