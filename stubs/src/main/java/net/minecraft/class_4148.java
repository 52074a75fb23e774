package net.minecraft;

/** Stand-in for Minecraft's Sensor (class_4148): the test of whether a mob notices another. */
public abstract class class_4148<E extends class_1309> {
    /** testTargetPredicate: another living thing, alive, not a spectator, within 16 blocks. VillagerNoticeMixin hooks its HEAD. */
    public static boolean method_30954(class_1309 entity, class_1309 target) {
        return target != entity && target.method_5805() && !target.method_7325() && entity.method_5858(target) <= 16 * 16;
    }
}
