package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's World (class_1937): plain host stand-in, members the mod calls. */
public abstract class class_1937 implements class_1936 {
    /** isClient */
    public boolean field_9236;
    /** getTime */
    public long method_8510() { return 0; }
    /** isNight */
    public boolean method_23886() { return false; }
    /** getRegistryKey */
    public class_5321 method_27983() { return null; }
    /** playSound */
    public void method_43128(class_1657 a0, double a1, double a2, double a3, class_3414 a4, class_3419 a5, float a6, float a7) { }
}
