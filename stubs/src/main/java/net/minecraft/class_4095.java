package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Brain (class_4095): plain host stand-in, members the mod calls. */
public class class_4095<E extends class_1309> {
    /** forget */
    public void method_18875(class_4140 a0) { }
    /** remember ; <U>(4140<U>,U) */
    public void method_18878(class_4140 a0, Object a1) { }
    /** hasMemoryModule */
    public boolean method_18896(class_4140 a0) { return false; }
    /** getOptionalRegisteredMemory ; <U> Optional<U> */
    public Optional method_18904(class_4140 a0) { return null; }
}
