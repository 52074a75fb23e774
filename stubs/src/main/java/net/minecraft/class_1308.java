package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's MobEntity (class_1308): plain host stand-in, members the mod calls. */
public abstract class class_1308 extends class_1309 {
    /** getNavigation */
    public class_1408 method_5942() { return null; }
}
