package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's PlayerEntity (class_1657): plain host stand-in, members the mod calls. */
public abstract class class_1657 extends class_1309 {
    /** incrementStat */
    public void method_7281(class_2960 a0) { }
    /** isCreative */
    public boolean method_7337() { return false; }
    /** onHandledScreenClosed ; Mojang doCloseContainer; MIXIN via 3222 override */
    public void method_14247() { }
}
