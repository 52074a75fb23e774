package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ModifiableWorld (class_1945): plain host stand-in, members the mod calls. */
public interface class_1945 {
    /** setBlockState */
    default boolean method_8652(class_2338 a0, class_2680 a1, int a2) { return false; }
}
