package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Inventory (class_1263): plain host stand-in, members the mod calls. */
public interface class_1263 {
    /** getStack */
    default class_1799 method_5438(int a0) { return null; }
    /** size */
    default int method_5439() { return 0; }
}
