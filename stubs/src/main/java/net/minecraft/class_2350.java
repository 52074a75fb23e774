package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

/** Stand-in for Minecraft's Direction (class_2350): the six unit directions, their turns and axes. */
public enum class_2350 implements class_3542 {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }

    public int method_10148() { return dx; }
    public int method_10164() { return dy; }
    public int method_10165() { return dz; }
    public String method_10151() { return name().toLowerCase(Locale.ROOT); }
    @Override public String method_15434() { return method_10151(); }

    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }

    /** rotateYClockwise: north, east, south, west */
    public class_2350 method_10170() {
        return switch (this) {
            case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }
    /**
     * For up and down the exception comes from method_10170 and names the clockwise turn, while
     * Minecraft's counter-clockwise turn throws its own "Unable to get CCW facing" message.
     */
    public class_2350 method_10160() { return method_10170().method_10153(); }

    public class_2351 method_10166() {
        return dx != 0 ? class_2351.X : dy != 0 ? class_2351.Y : class_2351.Z;
    }

    /** fromVector: the direction with exactly this offset, else null */
    public static class_2350 method_50026(int x, int y, int z) {
        for (class_2350 d : values()) if (d.dx == x && d.dy == y && d.dz == z) return d;
        return null;
    }

    @Override public String toString() { return method_10151(); }

    /** Stand-in for Direction.Axis (class_2350$class_2351). */
    public enum class_2351 {
        X, Y, Z;
        public boolean method_10178() { return this == Y; }
    }

    /** Stand-in for Direction.Type (class_2350$class_2353): HORIZONTAL (field_11062) iterates north, east, south, west. */
    public enum class_2353 implements Iterable<class_2350>, Predicate<class_2350> {
        field_11062(NORTH, EAST, SOUTH, WEST);

        private final List<class_2350> facings;
        class_2353(class_2350... f) { facings = List.of(f); }
        public Iterator<class_2350> iterator() { return facings.iterator(); }
        public boolean test(class_2350 d) { return d != null && facings.contains(d); }
    }
}
