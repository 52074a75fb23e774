/*
 * Plays a bare LivingEntity: hands, effects, baby flag, bed spot and a brain, each kept in a plain
 * field.
 */
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;

/** Stand-in for Minecraft's LivingEntity (class_1309): hands, status effects, baby, sleeping in a bed, a brain. */
public abstract class class_1309 extends class_1297 {
    public float field_6241;
    public float field_6283;
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private final Set<class_6880<?>> effects = new HashSet<>();
    private final class_4095<?> brain = new class_4095<>();
    private boolean baby;
    private class_2338 sleepingAt;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.EMPTY); }

    public void setStackInHand(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }

    public class_1799 method_6047() { return method_5998(class_1268.MAIN_HAND); }

    public class_1799 method_6079() { return method_5998(class_1268.OFF_HAND); }

    /**
     * Effects carry no duration or level here, so one added never wears off, unlike the game.
     */
    public boolean method_6059(class_6880<?> effect) { return effects.contains(effect); }

    public void addStatusEffect(class_6880<?> effect) { effects.add(effect); }

    public boolean method_6109() { return baby; }

    public void setBaby(boolean baby) { this.baby = baby; }

    public boolean method_6113() { return sleepingAt != null; }

    public class_4095<?> method_18868() { return brain; }

    /** isPushable: living things are, while alive and not spectating. VillagerShoveMixin hooks its HEAD. */
    @Override
    public boolean method_5810() { return method_5805() && !method_7325(); }

    @Override
    public void method_5847(float headYaw) { field_6241 = headYaw; }

    /** Lies down in the bed at pos, marking it occupied. */
    public void sleep(class_2338 bed) {
        class_2680 state = method_37908().method_8320(bed);
        if (state.method_26204() instanceof class_2244) method_37908().method_8652(bed, state.method_11657(class_2244.field_9968, true), 3);
        sleepingAt = bed.method_10062();
        setPosition(bed.method_10263() + 0.5, bed.method_10264() + 0.6875, bed.method_10260() + 0.5);
    }

    /** Gets up: fires Fabric's STOP_SLEEPING, frees the bed and stands on it. */
    public void wakeUp() {
        class_2338 bed = sleepingAt;
        if (bed == null) return;
        EntitySleepEvents.STOP_SLEEPING.invoker().onStopSleeping(this, bed);
        class_2680 state = method_37908().method_8320(bed);
        if (state.method_26204() instanceof class_2244) method_37908().method_8652(bed, state.method_11657(class_2244.field_9968, false), 3);
        sleepingAt = null;
        // The game stands a waking sleeper beside the bed, while this stub puts it on top.
        setPosition(bed.method_10263() + 0.5, bed.method_10264() + 1, bed.method_10260() + 0.5);
    }
}
