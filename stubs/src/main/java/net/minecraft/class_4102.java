package net.minecraft;

/** Stand-in for Minecraft's EntityLookTarget (class_4102): looking at an entity, seen while the sensor's test passes. */
public class class_4102 implements class_4115 {
    private final class_1297 entity;

    public class_4102(class_1297 entity, boolean useEyeHeight) { this.entity = entity; }

    public class_1297 method_35066() { return entity; }

    @Override
    public boolean method_18990(class_1309 observer) {
        if (!(entity instanceof class_1309 living)) return true;
        return living.method_5805() && class_4148.method_30954(observer, living);
    }
}
