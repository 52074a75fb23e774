package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's MathHelper (class_3532): plain host stand-in, members the mod calls. */
public class class_3532 {
    /** clamp */
    public static int method_15340(int a0, int a1, int a2) { return 0; }
    /** atan2 */
    public static double method_15349(double a0, double a1) { return 0; }
    /** floor */
    public static int method_15357(double a0) { return 0; }
    /** stepUnwrappedAngleTowards ; (from,to,maxStep) */
    public static float method_15388(float a0, float a1, float a2) { return 0; }
}
