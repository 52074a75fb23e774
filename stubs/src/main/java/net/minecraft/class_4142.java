package net.minecraft;

/** Stand-in for Minecraft's WalkTarget (class_4142): where to walk, how fast, and how near counts as there. */
public class class_4142 {
    private final class_2338 pos;
    private final float speed;
    private final int completionRange;

    public class_4142(class_2338 pos, float speed, int completionRange) {
        this.pos = pos.method_10062();
        this.speed = speed;
        this.completionRange = completionRange;
    }

    public class_2338 getPos() { return pos; }

    public int getCompletionRange() { return completionRange; }
}
