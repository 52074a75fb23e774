package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's EntityLookTarget (class_4102): plain host stand-in, members the mod calls. */
public class class_4102 implements class_4115 {
    /** getEntity */
    public class_1297 method_35066() { return null; }
}
