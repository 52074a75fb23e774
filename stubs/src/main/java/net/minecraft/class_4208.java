package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's GlobalPos (class_4208): plain host stand-in, members the mod calls. */
public record class_4208() {
    /** dimension ; RegistryKey<World> */
    public class_5321 comp_2207() { return null; }
    /** pos */
    public class_2338 comp_2208() { return null; }
    /** create */
    public static class_4208 method_19443(class_5321 a0, class_2338 a1) { return null; }
}
