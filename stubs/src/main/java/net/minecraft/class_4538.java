package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's WorldView (class_4538): plain host stand-in, members the mod calls. */
public interface class_4538 extends class_1922 {
    /** getTopY ; (type,x,z) */
    default int method_8624(class_2902.class_2903 a0, int a1, int a2) { return 0; }
    /** getChunk ; (chunkX,chunkZ,status) */
    default class_2791 method_22342(int a0, int a1, class_2806 a2) { return null; }
    /** getRegistryManager */
    default class_5455 method_30349() { return null; }
}
