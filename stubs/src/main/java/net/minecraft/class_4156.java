package net.minecraft;

/** Stand-in for Minecraft's PointOfInterest (class_4156): one point of interest as the storage saw it. */
public class class_4156 {
    private final class_2338 pos;
    private final class_6880<class_4158> type;
    private final boolean occupied;

    public class_4156(class_2338 pos, class_6880<class_4158> type, boolean occupied) {
        this.pos = pos;
        this.type = type;
        this.occupied = occupied;
    }

    /** isOccupied: some ticket is taken */
    public boolean method_19140() {
        return occupied;
    }

    /** getPos */
    public class_2338 method_19141() {
        return pos;
    }

    /** getType */
    public class_6880<class_4158> method_19142() {
        return type;
    }
}
