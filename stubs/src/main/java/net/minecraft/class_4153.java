package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Stand-in for Minecraft's PointOfInterestStorage (class_4153): points of interest read from the world's blocks
 * (beds are homes, workstations job sites: see class_4158), less the removed ones, with occupancy tickets.
 */
public class class_4153 {
    private final class_1937 world;
    private final Set<Long> removed = new HashSet<>();
    private final Map<Long, Integer> taken = new HashMap<>();

    public class_4153(class_1937 world) {
        this.world = world;
    }

    /** A block that changes to another kind of point of interest (or none) brings a fresh record. */
    void blockChanged(class_2338 pos, class_2680 old, class_2680 now) {
        if (!class_4158.typeOf(old).equals(class_4158.typeOf(now))) {
            removed.remove(pos.method_10063());
            taken.remove(pos.method_10063());
        }
    }

    public void method_19112(class_2338 pos) {
        removed.add(pos.method_10063());
        taken.remove(pos.method_10063());
    }

    public Optional<class_6880<class_4158>> method_19132(class_2338 pos) {
        if (removed.contains(pos.method_10063())) return Optional.empty();
        return class_4158.typeOf(world.method_8320(pos));
    }

    /** getInSquare: records whose type passes, within radius of the centre on x and z (any height) */
    public Stream<class_4156> method_22383(Predicate<class_6880<class_4158>> test, class_2338 center, int radius,
                                           class_4153.class_4155 status) {
        List<class_4156> found = new ArrayList<>();
        for (long at : world.getBlocks().keySet()) {
            class_2338 pos = class_2338.fromLong(at);
            if (Math.abs(pos.method_10263() - center.method_10263()) > radius
                    || Math.abs(pos.method_10260() - center.method_10260()) > radius) continue;
            method_19132(pos).filter(test).ifPresent(type -> found.add(new class_4156(pos, type, taken.containsKey(at))));
        }
        return found.stream();
    }

    /** Gives back one ticket of the point of interest here. */
    public boolean releaseTicket(class_2338 pos) {
        Integer has = taken.remove(pos.method_10063());
        if (has == null) return false;
        if (has > 1) taken.put(pos.method_10063(), has - 1);
        return true;
    }

    /** Stand-in for Minecraft's PointOfInterestStorage.OccupationStatus (class_4153$class_4155). */
    public enum class_4155 {
        field_18489
    }
}
