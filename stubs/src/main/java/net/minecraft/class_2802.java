package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ChunkManager (class_2802): plain host stand-in, members the mod calls. */
public abstract class class_2802 {
    /** getWorldChunk ; @Nullable (loaded only) */
    public class_2818 method_21730(int a0, int a1) { return null; }
}
