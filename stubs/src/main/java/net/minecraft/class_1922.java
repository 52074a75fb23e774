package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's BlockView (class_1922): plain host stand-in, members the mod calls. */
public interface class_1922 {
    /** getBlockState */
    default class_2680 method_8320(class_2338 a0) { return null; }
    /** getBlockEntity */
    default class_2586 method_8321(class_2338 a0) { return null; }
}
