package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Box (class_238): plain host stand-in, members the mod calls. */
public class class_238 {
    /** expand */
    public class_238 method_1009(double a0, double a1, double a2) { return null; }
    /** stretch */
    public class_238 method_1012(double a0, double a1, double a2) { return null; }
    /** expand */
    public class_238 method_1014(double a0) { return null; }
    /** from */
    public static class_238 method_19316(class_3341 a0) { return null; }
}
