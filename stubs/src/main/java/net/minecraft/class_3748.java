package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's JigsawBlock (class_3748): plain host stand-in, members the mod calls. */
public class class_3748 extends class_2248 {
    /** attachmentMatches ; jigsaw pair fits */
    public static boolean method_16546(class_3499.class_3501 a0, class_3499.class_3501 a1) { return false; }
    /** getFacing ; jigsaw front facing */
    public static class_2350 method_26378(class_2680 a0) { return null; }
}
