package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's CommandSource (class_2172): plain host stand-in, members the mod calls. */
public interface class_2172 {
    /** hasPermissionLevel ; also in 8839 */
    default boolean method_9259(int a0) { return false; }
}
