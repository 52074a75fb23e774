package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's VillagerGossips (class_4136): plain host stand-in, members the mod calls. */
public class class_4136 {
    /** startGossip */
    public void method_19072(UUID a0, class_4139 a1, int a2) { }
}
