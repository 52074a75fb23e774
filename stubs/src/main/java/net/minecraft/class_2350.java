package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Direction (class_2350): plain host stand-in, members the mod calls. */
public enum class_2350 implements class_3542 {
    ;
    /** getOffsetX */
    public int method_10148() { return 0; }
    /** getName */
    public String method_10151() { return null; }
    /** getOpposite */
    public class_2350 method_10153() { return null; }
    /** rotateYCounterclockwise */
    public class_2350 method_10160() { return null; }
    /** getOffsetY */
    public int method_10164() { return 0; }
    /** getOffsetZ */
    public int method_10165() { return 0; }
    /** getAxis */
    public class_2350.class_2351 method_10166() { return null; }
    /** rotateYClockwise */
    public class_2350 method_10170() { return null; }
    /** fromVector ; @Nullable */
    public static class_2350 method_50026(int a0, int a1, int a2) { return null; }

    /** Stand-in for Minecraft's Direction.Axis (class_2350$class_2351): plain host stand-in, members the mod calls. */
    public static enum class_2351 {
        ;
        /** isVertical */
        public boolean method_10178() { return false; }
    }

    /** Stand-in for Minecraft's Direction.Type (class_2350$class_2353): plain host stand-in, members the mod calls. */
    public static enum class_2353 implements Iterable<class_2350>, java.util.function.Predicate<class_2350> {
        field_11062;
        public Iterator<class_2350> iterator() { return null; }
        public boolean test(class_2350 d) { return false; }
    }
}
