package net.minecraft;

import java.util.Random;

/** Stand-in for Minecraft's ChunkRandom (class_2919): a seeded random for structure generation. */
public class class_2919 implements class_5819 {
    private final Random random;

    public class_2919(long seed) {
        random = new Random(seed);
    }

    @Override
    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    @Override
    public float method_43057() {
        return random.nextFloat();
    }
}
