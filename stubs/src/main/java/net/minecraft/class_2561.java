package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Text (class_2561): plain host stand-in, members the mod calls. */
public interface class_2561 extends com.mojang.brigadier.Message {
    /** translatable */
    static class_5250 method_43469(String a0, Object[] a1) { return null; }
    /** literal */
    static class_5250 method_43470(String a0) { return null; }
    /** translatable */
    static class_5250 method_43471(String a0) { return null; }
    /** translatableWithFallback */
    static class_5250 method_48321(String a0, String a1) { return null; }
}
