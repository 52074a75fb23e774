package net.minecraft;

/** Stand-in for Minecraft's Vec3d (class_243): an exact point in the world. */
public class class_243 {
    public final double x, y, z;

    public class_243(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
