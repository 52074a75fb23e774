package net.minecraft;

/** Stand-in for Minecraft's Vec3i (class_2382): an integer x, y, z with the game's ordering and distances. */
public class class_2382 implements Comparable<class_2382> {
    /**
     * These fields are final, so no instance can change, unlike Minecraft's Vec3i, whose
     * coordinates BlockPos.Mutable can set.
     */
    protected final int x, y, z;

    public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    /** getSquaredDistance */
    public double method_10262(class_2382 o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** isWithinDistance: strictly closer than the distance */
    public boolean method_19771(class_2382 o, double d) { return method_10262(o) < d * d; }

    /** toShortString */
    public String method_23854() { return x + ", " + y + ", " + z; }

    public int compareTo(class_2382 o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
