package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's VillagerDataContainer (class_3851): plain host stand-in, members the mod calls. */
public interface class_3851 {
    /** setVillagerData */
    default void method_7195(class_3850 a0) { }
    /** getVillagerData */
    default class_3850 method_7231() { return null; }
}
