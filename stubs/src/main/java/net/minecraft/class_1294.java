package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's StatusEffects (class_1294): plain host stand-in, members the mod calls. */
public class class_1294 {
    /** HERO_OF_THE_VILLAGE */
    public static final class_6880 field_18980 = null;
}
