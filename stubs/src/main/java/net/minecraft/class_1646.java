package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's VillagerEntity (class_1646): plain host stand-in, members the mod calls. */
public class class_1646 extends class_3988 implements class_3851 {
    /** releaseTicketFor */
    public void method_19176(class_4140 a0) { }
    /** sayNo ; private; Mojang setUnhappy; MIXIN @Invoker */
    public void method_20264() { }
    /** getReputation */
    public int method_20594(class_1657 a0) { return 0; }
    /** getGossip */
    public class_4136 method_21651() { return null; }
}
