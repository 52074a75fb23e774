package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

/**
 * Stand-in for Minecraft's World (class_1937): blocks by packed position (air elsewhere), container block
 * entities, entities by UUID, time and night, a random, sounds printed as a plain line.
 */
public abstract class class_1937 implements class_1936 {
    /** Bottom of the world, where an empty column's height query lands. */
    public static final int BOTTOM_Y = -64;
    public boolean field_9236;
    private final class_5321<class_1937> key;
    private final class_5819 random;
    private final Map<Long, class_2680> blocks = new HashMap<>();
    private final Map<Long, class_2586> blockEntities = new HashMap<>();
    protected final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    private final Map<Long, class_2791> chunks = new HashMap<>();
    private int lowest = Integer.MAX_VALUE, highest = Integer.MIN_VALUE;
    private long time;

    protected class_1937(class_5321<class_1937> key, long seed) {
        this.key = key;
        this.random = class_5819.method_43049(seed);
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos.method_10063());
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        long at = pos.method_10063();
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_26215()) blocks.remove(at);
        else {
            blocks.put(at, state);
            lowest = Math.min(lowest, pos.method_10264());
            highest = Math.max(highest, pos.method_10264());
        }
        if (old.method_26204() != state.method_26204()) blockEntities.remove(at);
        if (!blockEntities.containsKey(at)) {
            class_2586 made = state.method_26204().createBlockEntity(pos, state);
            if (made != null) blockEntities.put(at, made);
        }
        blockChanged(pos, old, state);
        return true;
    }

    /** Called after a block changes; the server world keeps its points of interest in step. */
    protected void blockChanged(class_2338 pos, class_2680 old, class_2680 now) {
    }

    /** Every stored (non-air) block, by packed position. */
    public Map<Long, class_2680> getBlocks() {
        return Collections.unmodifiableMap(blocks);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos.method_10063());
    }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        for (int y = highest; y >= lowest; y--)
            if (blocks.containsKey(class_2338.method_10064(x, y, z))) return y + 1;
        return BOTTOM_Y;
    }

    public class_2791 method_22342(int chunkX, int chunkZ, class_2806 status) {
        return chunks.computeIfAbsent(class_2338.method_10064(chunkX, 0, chunkZ),
                k -> new class_2818(this, new class_1923(chunkX, chunkZ)));
    }

    /** The chunks made so far. */
    public Collection<class_2791> getLoadedChunks() {
        return chunks.values();
    }

    /** Adds an entity (players too) to this world. */
    public void spawnEntity(class_1297 entity) {
        entities.put(entity.method_5667(), entity);
    }

    public void removeEntity(class_1297 entity) {
        entities.remove(entity.method_5667());
    }

    /** The entities in the order they were added (a copy, so ticking may add or remove). */
    public List<class_1297> getEntities() {
        return new ArrayList<>(entities.values());
    }

    /** getEntitiesByClass; a null box takes every entity of the class */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> test) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities.values())
            if (type.isInstance(entity) && (box == null || entity.method_5829().method_994(box))
                    && test.test(type.cast(entity)))
                found.add(type.cast(entity));
        return found;
    }

    public List<? extends class_1657> method_18456() {
        return method_8390(class_1657.class, null, player -> true);
    }

    public class_5819 method_8409() {
        return random;
    }

    public long method_8510() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** isNight: time of day from 13000 to 23000 */
    public boolean method_23886() {
        long day = Math.floorMod(time, 24000L);
        return day >= 13000 && day < 23000;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    /** playSound: printed as a plain line */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        System.out.printf("[sound] %s at %.1f %.1f %.1f volume %.2f pitch %.2f%n", sound.method_14833(), x, y, z,
                volume, pitch);
    }
}
