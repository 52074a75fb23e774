package net.minecraft;

/** Stand-in for Minecraft's Vec3d (class_243): an exact point in the world. */
public class class_243 {
    public static final class_243 ZERO = new class_243(0, 0, 0);
    public final double x, y, z;

    public class_243(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    /** The centre of a block. */
    public static class_243 ofCenter(class_2382 p) {
        return new class_243(p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5);
    }

    public double squaredDistanceTo(class_243 o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 add(double dx, double dy, double dz) { return new class_243(x + dx, y + dy, z + dz); }

    @Override public boolean equals(Object o) { return o instanceof class_243 v && v.x == x && v.y == y && v.z == z; }
    @Override public int hashCode() { return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z); }
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
