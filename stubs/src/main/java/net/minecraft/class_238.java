package net.minecraft;

/** Stand-in for Minecraft's Box (class_238): an axis-aligned box of doubles, min inclusive, max exclusive for blocks. */
public class class_238 {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }
    /** The unit box of one block. */
    public class_238(class_2338 p) {
        this(p.method_10263(), p.method_10264(), p.method_10260(), p.method_10263() + 1, p.method_10264() + 1, p.method_10260() + 1);
    }
    public class_238(class_243 a, class_243 b) { this(a.x, a.y, a.z, b.x, b.y, b.z); }

    /** expand: grows each side by the amounts */
    public class_238 method_1009(double x, double y, double z) {
        return new class_238(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }
    public class_238 method_1014(double d) { return method_1009(d, d, d); }

    /** stretch: extends only towards the sign of each amount */
    public class_238 method_1012(double x, double y, double z) {
        return new class_238(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0),
                maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0));
    }

    /** from(BlockBox): the blocks' full extent */
    public static class_238 method_19316(class_3341 b) {
        return new class_238(b.method_35415(), b.method_35416(), b.method_35417(),
                b.method_35418() + 1, b.method_35419() + 1, b.method_35420() + 1);
    }

    /** intersects: overlap with positive volume */
    public boolean method_994(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    @Override public String toString() { return "Box[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
