/*
 * Plays a bare Entity: plain fields with no physics or saving; tick does nothing, and the box and
 * name follow fixed rules.
 */
package net.minecraft;

import java.util.*;

/**
 * Stand-in for Minecraft's Entity (class_1297): type, level, UUID, feet position and angles, a box
 * 0.6 wide and 1.95 high unless a kind says otherwise, command tags, alive, on ground and a random.
 */
public abstract class class_1297 implements class_5568 {
    private static int made;
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid;
    private final class_5819 random;
    private final Set<String> tags = new LinkedHashSet<>();
    private double x, y, z;
    private float yaw, pitch;
    protected boolean onGround = true;
    private boolean removed;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // Made from a running count, so UUIDs repeat from run to run, whereas the game draws a
        // random UUID for each new entity.
        uuid = UUID.nameUUIDFromBytes(("entity " + made++).getBytes());
        random = class_5819.method_43049(uuid.getLeastSignificantBits());
    }

    /** Places the entity's feet at a point. */
    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Runs once per server tick. */
    public void tick() {
    }

    /** Takes the entity out of its level. */
    public void discard() {
        removed = true;
        world.removeEntity(this);
    }

    protected double width() { return 0.6; }

    protected double height() { return 1.95; }

    public UUID method_5667() { return uuid; }

    public class_238 method_5829() {
        double half = width() / 2;
        return new class_238(x - half, y, z - half, x + half, y + height(), z + half);
    }

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public class_1299<?> method_5864() { return type; }

    /** getName: the type's name, as the game keys it. */
    public class_2561 method_5477() {
        class_2960 id = class_7923.ENTITY_TYPE.method_10221(type);
        return class_2561.method_43471(id == null ? "entity.unknown" : "entity." + id.method_12836() + "." + id.method_12832());
    }

    public double method_5707(class_243 to) {
        double dx = x - to.x, dy = y - to.y, dz = z - to.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Set<String> method_5752() { return tags; }

    /**
     * There is no cap here, unlike the game, which refuses a tag once 1024 are held.
     */
    public boolean method_5780(String tag) { return tags.add(tag); }

    public boolean method_5805() { return !removed; }

    public boolean method_5810() { return false; }

    public void method_5847(float headYaw) {
    }

    public double method_5858(class_1297 other) { return method_5707(new class_243(other.x, other.y, other.z)); }

    public boolean method_7325() { return false; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public boolean method_24828() { return onGround; }

    public int method_31477() { return class_3532.method_15357(x); }

    public int method_31479() { return class_3532.method_15357(z); }

    public float getYaw() { return yaw; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    public float getPitch() { return pitch; }

    public class_1937 method_37908() { return world; }

    public class_5819 method_59922() { return random; }

    @Override
    public String toString() { return method_5477().getString() + " " + method_24515().method_23854(); }
}
