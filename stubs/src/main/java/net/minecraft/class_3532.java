package net.minecraft;

/** Stand-in for Minecraft's MathHelper (class_3532): the few math helpers the mod calls. */
public class class_3532 {
    public static int method_15340(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static double method_15349(double y, double x) { return Math.atan2(y, x); }
    public static int method_15357(double v) { return (int) Math.floor(v); }

    /** stepUnwrappedAngleTowards: turn from one angle towards another by at most maxStep, the short way round */
    public static float method_15388(float from, float to, float maxStep) {
        float diff = (to - from) % 360f;
        if (diff >= 180f) diff -= 360f;
        if (diff < -180f) diff += 360f;
        float target = from + diff, step = Math.abs(maxStep);
        return from < target ? Math.min(from + step, target) : Math.max(from - step, target);
    }
}
