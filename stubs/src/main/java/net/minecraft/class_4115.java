package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's LookTarget (class_4115): plain host stand-in, members the mod calls. */
public interface class_4115 {
    /** isSeenBy */
    default boolean method_18990(class_1309 a0) { return false; }
}
