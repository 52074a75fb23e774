package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's BlockPos (class_2338): plain host stand-in, members the mod calls. */
public class class_2338 extends class_2382 {
    /** ORIGIN */
    public static final class_2338 field_10980 = null;
    /** CODEC */
    public static final Codec field_25064 = null;
    /** subtract */
    public class_2338 method_10059(class_2382 a0) { return null; }
    /** toImmutable */
    public class_2338 method_10062() { return null; }
    /** asLong */
    public long method_10063() { return 0; }
    /** asLong */
    public static long method_10064(int a0, int a1, int a2) { return 0; }
    /** add */
    public class_2338 method_10069(int a0, int a1, int a2) { return null; }
    /** down */
    public class_2338 method_10074() { return null; }
    /** offset */
    public class_2338 method_10079(class_2350 a0, int a1) { return null; }
    /** up */
    public class_2338 method_10084() { return null; }
    /** up */
    public class_2338 method_10086(int a0) { return null; }
    /** offset */
    public class_2338 method_10093(class_2350 a0) { return null; }
    /** iterate ; Iterable<2338> (yields mutable; code copies) */
    public static Iterable method_10097(class_2338 a0, class_2338 a1) { return null; }
    /** withY */
    public class_2338 method_33096(int a0) { return null; }
    /** ofFloored */
    public static class_2338 method_49637(double a0, double a1, double a2) { return null; }
    /** ofFloored ; code passes 243 */
    public static class_2338 method_49638(class_243 a0) { return null; }
}
