package net.minecraft;

import java.util.Optional;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/** Stand-in for Minecraft's MobEntity (class_1308): navigation, walking one node a tick to its walk target, conversion. */
public abstract class class_1308 extends class_1309 {
    private final class_1408 navigation;

    protected class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
        navigation = new class_1408(this, world);
    }

    public class_1408 method_5942() { return navigation; }

    /** Walks towards the WALK_TARGET memory: forgets it once within its range or when no further way is found. */
    @Override
    public void tick() {
        super.tick();
        class_4095<?> brain = method_18868();
        Optional<class_4142> walk = brain.method_18904(class_4140.field_18445);
        class_11 path = navigation.method_6345();
        if (walk.isEmpty() || method_6113()) {
            if (path != null) stopWalking(false);
            return;
        }
        class_2338 target = walk.get().getPos();
        class_2338 here = method_24515();
        int away = Math.abs(here.method_10263() - target.method_10263()) + Math.abs(here.method_10264() - target.method_10264())
                + Math.abs(here.method_10260() - target.method_10260());
        if (away <= walk.get().getCompletionRange()) {
            stopWalking(true);
            return;
        }
        if (path == null || path.method_46() || !path.method_48().equals(target)) {
            if (path != null && path.method_46() && path.method_48().equals(target)) {
                stopWalking(true);
                return;
            }
            path = navigation.method_6348(target, walk.get().getCompletionRange());
            if (path == null) {
                stopWalking(true);
                return;
            }
            navigation.startMovingAlong(path);
            brain.method_18878(class_4140.field_18449, path);
        }
        navigation.tick();
    }

    private void stopWalking(boolean forgetTarget) {
        navigation.method_6340();
        method_18868().method_18875(class_4140.field_18449);
        if (forgetTarget) method_18868().method_18875(class_4140.field_18445);
    }

    /** Stands on a path node's block, facing the way it went. */
    void stepTo(class_2338 to) {
        double dx = to.method_10263() + 0.5 - method_23317(), dz = to.method_10260() + 0.5 - method_23321();
        float yaw = (float) (class_3532.method_15349(dz, dx) * (180.0 / Math.PI)) - 90f;
        method_36456(yaw);
        field_6283 = yaw;
        method_5847(yaw);
        setPosition(to.method_10263() + 0.5, to.method_10264(), to.method_10260() + 0.5);
        onGround = true;
    }

    /**
     * Turns this mob into one of another type where it stands (position, angles, baby, and held items when
     * keepEquipment), removes it, adds the new one and fires Fabric's MOB_CONVERSION. Command tags are not carried.
     */
    public <T extends class_1308> T convertTo(class_1299<T> type, boolean keepEquipment) {
        if (!method_5805()) return null;
        T mob = type.create(method_37908());
        mob.setPosition(method_23317(), method_23318(), method_23321());
        mob.method_36456(getYaw());
        mob.method_36457(getPitch());
        mob.setBaby(method_6109());
        if (keepEquipment) {
            for (class_1268 hand : class_1268.values()) mob.setStackInHand(hand, method_5998(hand));
        }
        discard();
        method_37908().spawnEntity(mob);
        ServerLivingEntityEvents.MOB_CONVERSION.invoker().onConversion(this, mob, keepEquipment);
        return mob;
    }
}
