package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's BlockBox (class_3341): an inclusive box of block positions. */
public class class_3341 {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    public class_3341(int x1, int y1, int z1, int x2, int y2, int z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }

    public int method_35415() { return minX; }
    public int method_35416() { return minY; }
    public int method_35417() { return minZ; }
    public int method_35418() { return maxX; }
    public int method_35419() { return maxY; }
    public int method_35420() { return maxZ; }
    public int method_35414() { return maxX - minX + 1; }
    public int method_14660() { return maxY - minY + 1; }
    public int method_14663() { return maxZ - minZ + 1; }

    public boolean method_14657(class_3341 o) {
        return maxX >= o.minX && minX <= o.maxX && maxZ >= o.minZ && minZ <= o.maxZ && maxY >= o.minY && minY <= o.maxY;
    }
    public boolean method_14662(class_2382 p) {
        return p.method_10263() >= minX && p.method_10263() <= maxX && p.method_10260() >= minZ && p.method_10260() <= maxZ
                && p.method_10264() >= minY && p.method_10264() <= maxY;
    }
    public class_3341 method_19311(int dx, int dy, int dz) {
        return new class_3341(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }
    public class_2338 method_22874() {
        return new class_2338(minX + (maxX - minX + 1) / 2, minY + (maxY - minY + 1) / 2, minZ + (maxZ - minZ + 1) / 2);
    }
    public class_3341 method_35410(int d) {
        return new class_3341(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    /** encompassPositions: the smallest box holding every position, empty for none */
    public static Optional<class_3341> method_35411(Iterable<class_2338> positions) {
        Iterator<class_2338> it = positions.iterator();
        if (!it.hasNext()) return Optional.empty();
        class_2338 p = it.next();
        class_3341 box = new class_3341(p.x, p.y, p.z, p.x, p.y, p.z);
        while (it.hasNext()) box = box.encompass(it.next());
        return Optional.of(box);
    }

    /** The smallest box holding this box and the position. */
    public class_3341 encompass(class_2382 p) {
        // Returns a new box and leaves this one unchanged, unlike the game's encompass, which
        // widens this box in place and returns it; code that ignores the result sees no change
        // here.
        return new class_3341(Math.min(minX, p.x), Math.min(minY, p.y), Math.min(minZ, p.z),
                Math.max(maxX, p.x), Math.max(maxY, p.y), Math.max(maxZ, p.z));
    }
    /** The smallest box holding both boxes. */
    public class_3341 encompass(class_3341 o) {
        // This is also a new box here, where the game widens this box in place.
        return new class_3341(Math.min(minX, o.minX), Math.min(minY, o.minY), Math.min(minZ, o.minZ),
                Math.max(maxX, o.maxX), Math.max(maxY, o.maxY), Math.max(maxZ, o.maxZ));
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_3341 b && b.minX == minX && b.minY == minY && b.minZ == minZ
                && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ;
    }
    @Override public int hashCode() { return Objects.hash(minX, minY, minZ, maxX, maxY, maxZ); }
    @Override public String toString() {
        return "BlockBox[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]";
    }
}
