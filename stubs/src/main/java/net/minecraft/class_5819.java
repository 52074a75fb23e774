package net.minecraft;

import java.util.Random;

/** Stand-in for Minecraft's Random (class_5819): a seeded source of random numbers. */
public interface class_5819 {
    /** nextInt: 0 (inclusive) to bound (exclusive) */
    int method_43048(int bound);
    /** nextFloat: 0 to 1 */
    float method_43057();

    /** create */
    static class_5819 method_43049(long seed) {
        Random random = new Random(seed);
        return new class_5819() {
            public int method_43048(int bound) { return random.nextInt(bound); }
            public float method_43057() { return random.nextFloat(); }
        };
    }
}
