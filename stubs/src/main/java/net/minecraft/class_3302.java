package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import java.util.concurrent.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ResourceReloader (class_3302): plain host stand-in, members the mod calls. */
public interface class_3302 {
    /** reload ; code implements it */
    default CompletableFuture method_25931(class_3302.class_4045 a0, class_3300 a1, class_3695 a2, class_3695 a3, Executor a4, Executor a5) { return null; }

    /** Stand-in for Minecraft's ResourceReloader.Synchronizer (class_3302$class_4045): plain host stand-in, members the mod calls. */
    public static interface class_4045 {
    
    }
}
