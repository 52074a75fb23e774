package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import java.util.concurrent.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's CommandManager (class_2170): plain host stand-in, members the mod calls. */
public class class_2170 {
    /** argument ; <T> RequiredArgumentBuilder<2168,T> */
    public static RequiredArgumentBuilder method_9244(String a0, ArgumentType a1) { return null; }
    /** literal ; LiteralArgumentBuilder<2168> */
    public static LiteralArgumentBuilder method_9247(String a0) { return null; }

    /** Stand-in for RegistrationEnvironment (class_2170$class_5364). */
    public enum class_5364 { field_25419, field_25420, field_25421 }
}
