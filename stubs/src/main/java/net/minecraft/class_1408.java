package net.minecraft;

import java.util.*;

/**
 * Stand-in for Minecraft's EntityNavigation (class_1408): an A* search over the block grid for a
 * two-high mob (four sides, one step up or down), asking class_14.method_25 for every node, and
 * a tick that moves the mob one node along its current path.
 */
public class class_1408 {
    /** How far from its start a search may go (a villager's follow range). */
    private static final int RANGE = 48;
    /** How many nodes a search may open, as the game's follow range times 16. */
    private static final int NODES = RANGE * 16;
    private static final int[][] SIDES = {{0, -1}, {1, 0}, {0, 1}, {-1, 0}};

    private final class_1308 mob;
    private final class_1937 world;
    private final class_14 nodeMaker = new class_14();
    private class_11 currentPath;
    private int waited;

    public class_1408(class_1308 mob, class_1937 world) {
        this.mob = mob;
        this.world = world;
    }

    public void method_6340() {
        currentPath = null;
        waited = 0;
    }

    public class_11 method_6345() { return currentPath; }

    public class_11 method_6348(class_2338 target, int distance) {
        return method_29934(Set.of(target.method_10062()), distance);
    }

    /** A path to the first target come within {@code distance} of, else the nearest partial one; null without a start. */
    public class_11 method_29934(Set<class_2338> targets, int distance) {
        if (targets.isEmpty()) return null;
        class_9316 context = new class_9316(world, mob);
        Map<Long, class_7> types = new HashMap<>();
        class_2338 start = mob.method_24515().method_10062();
        if (type(context, types, start) == class_7.field_7) return null;

        Map<class_2338, class_2338> from = new HashMap<>();
        Map<class_2338, Integer> cost = new HashMap<>();
        PriorityQueue<Open> open = new PriorityQueue<>(Comparator.comparingInt(Open::f).thenComparingLong(Open::order));
        long order = 0;
        cost.put(start, 0);
        open.add(new Open(start, 0, near(start, targets, true), order++));
        class_2338 best = start;
        int bestGap = near(start, targets, false);
        int opened = 0;
        while (!open.isEmpty() && opened++ < NODES) {
            Open entry = open.poll();
            class_2338 at = entry.pos();
            if (entry.g() > cost.get(at)) continue;
            for (class_2338 target : targets) {
                if (manhattan(at, target) <= distance) return path(at, from, target, true);
            }
            int gap = near(at, targets, false);
            if (gap < bestGap) {
                bestGap = gap;
                best = at;
            }
            for (int[] side : SIDES) {
                class_2338 next = step(context, types, at, side[0], side[1]);
                if (next == null || next.method_10262(start) > RANGE * RANGE) continue;
                Integer known = cost.get(next);
                if (known != null && known <= entry.g() + 1) continue;
                cost.put(next, entry.g() + 1);
                from.put(next, at);
                open.add(new Open(next, entry.g() + 1, entry.g() + 1 + near(next, targets, true), order++));
            }
        }
        class_2338 aim = best;
        class_2338 target = targets.stream().min(Comparator.comparingInt(t -> manhattan(aim, t))).get();
        return path(best, from, target, false);
    }

    private record Open(class_2338 pos, int g, int f, long order) {}

    /** The neighbour one block to a side: level, one up or one down, or null when the mob cannot step there. */
    private class_2338 step(class_9316 context, Map<Long, class_7> types, class_2338 at, int dx, int dz) {
        class_2338 level = at.method_10069(dx, 0, dz);
        class_7 type = type(context, types, level);
        if (type.isWalkable()) return level;
        if (type == class_7.field_22) {
            class_2338 up = level.method_10084();
            return class_14.passable(context, at.method_10086(2)) && type(context, types, up).isWalkable() ? up : null;
        }
        class_2338 down = level.method_10074();
        return type(context, types, down).isWalkable() ? down : null;
    }

    private class_7 type(class_9316 context, Map<Long, class_7> types, class_2338 pos) {
        return types.computeIfAbsent(pos.method_10063(),
                key -> nodeMaker.method_25(context, pos.method_10263(), pos.method_10264(), pos.method_10260(), mob));
    }

    private static class_11 path(class_2338 end, Map<class_2338, class_2338> from, class_2338 target, boolean reaches) {
        LinkedList<class_9> nodes = new LinkedList<>();
        for (class_2338 pos = end; pos != null; pos = from.get(pos)) {
            nodes.addFirst(new class_9(pos.method_10263(), pos.method_10264(), pos.method_10260()));
        }
        return new class_11(nodes, target, reaches);
    }

    /** The least distance to a target: horizontal only as the search's estimate, else in all three axes. */
    private static int near(class_2338 pos, Set<class_2338> targets, boolean flat) {
        int least = Integer.MAX_VALUE;
        for (class_2338 target : targets) {
            int d = flat ? Math.abs(pos.method_10263() - target.method_10263()) + Math.abs(pos.method_10260() - target.method_10260())
                    : manhattan(pos, target);
            least = Math.min(least, d);
        }
        return least;
    }

    private static int manhattan(class_2338 a, class_2338 b) {
        return Math.abs(a.method_10263() - b.method_10263()) + Math.abs(a.method_10264() - b.method_10264())
                + Math.abs(a.method_10260() - b.method_10260());
    }

    public void startMovingAlong(class_11 path) {
        currentPath = path;
        waited = 0;
    }

    /** Moves the mob onto the next node of its path; waits while that node is shut, and gives the path up after 20 ticks of it. */
    public void tick() {
        class_11 path = currentPath;
        if (path == null || path.method_46()) return;
        if (path.method_31031(path.method_39()).equals(mob.method_24515())) path.next();
        if (path.method_46()) return;
        class_2338 to = path.method_31031(path.method_39());
        class_9316 context = new class_9316(world, mob);
        if (!class_14.passable(context, to) || !class_14.passable(context, to.method_10084())) {
            if (++waited > 20) method_6340();
            return;
        }
        waited = 0;
        mob.stepTo(to);
        path.next();
    }
}
