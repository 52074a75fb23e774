package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ChestBlock (class_2281): plain host stand-in, members the mod calls. */
public class class_2281 extends class_2248 {
    /** getInventory */
    public static class_1263 method_17458(class_2281 a0, class_2680 a1, class_1937 a2, class_2338 a3, boolean a4) { return null; }
}
