package net.minecraft;

import java.util.*;
import com.mojang.serialization.Codec;

/** Stand-in for Minecraft's BlockPos (class_2338): an immutable block position, packed and iterated as the game does. */
public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);
    /** CODEC: an [x, y, z] int list */
    public static final Codec<class_2338> field_25064 = Codec.INT.listOf().xmap(
            l -> new class_2338(l.get(0), l.get(1), l.get(2)), p -> List.of(p.x, p.y, p.z));

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public class_2338 method_10059(class_2382 o) { return method_10069(-o.x, -o.y, -o.z); }
    public class_2338 method_10062() { return this; }
    public long method_10063() { return method_10064(x, y, z); }

    /** asLong: 26 bits x, 26 bits z, 12 bits y */
    public static long method_10064(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    /** The position packed by method_10064. */
    public static class_2338 fromLong(long l) {
        return new class_2338((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new class_2338(x + dx, y + dy, z + dz);
    }
    public class_2338 method_10074() { return method_10069(0, -1, 0); }
    public class_2338 method_10079(class_2350 d, int n) {
        return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n);
    }
    public class_2338 method_10084() { return method_10069(0, 1, 0); }
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }
    public class_2338 method_33096(int ny) { return new class_2338(x, ny, z); }

    /** iterate: every position of the box spanned by two corners, x fastest, then y, then z */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
        int nx = Math.abs(a.x - b.x) + 1, ny = Math.abs(a.y - b.y) + 1, nz = Math.abs(a.z - b.z) + 1;
        long total = (long) nx * ny * nz;
        return () -> new Iterator<>() {
            long i;
            public boolean hasNext() { return i < total; }
            public class_2338 next() {
                if (i >= total) throw new NoSuchElementException();
                long k = i++;
                // Each step builds a new position, while Minecraft's BlockPos.iterate hands back
                // one mutable position that it changes in place, so there callers must copy a
                // position before keeping it; here a position can be kept as it is.
                return new class_2338(x0 + (int) (k % nx), y0 + (int) (k / nx % ny), z0 + (int) (k / nx / ny));
            }
        };
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }
    public static class_2338 method_49638(class_243 v) { return method_49637(v.x, v.y, v.z); }
}
