package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's SinglePreparationResourceReloader (class_4080): plain host stand-in, members the mod calls. */
public abstract class class_4080<T> implements class_3302 {
    /** apply ; abstract apply(T prepared,...) */
    public void method_18788(Object a0, class_3300 a1, class_3695 a2) { }
    /** prepare ; abstract T prepare(...) */
    public Object method_18789(class_3300 a0, class_3695 a1) { return null; }
}
