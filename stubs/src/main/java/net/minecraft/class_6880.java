package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's RegistryEntry (class_6880): plain host stand-in, members the mod calls. */
public interface class_6880<T> {
    /** value ; field form in 6880$6881 */
    default Object comp_349() { return null; }
    /** isIn */
    default boolean method_40220(class_6862 a0) { return false; }
    /** getIdAsString */
    default String method_55840() { return null; }

    /** Stand-in for Minecraft's RegistryEntry.Reference (class_6880$class_6883): plain host stand-in, members the mod calls. */
    public static class class_6883<T> implements class_6880<T> {
    
    }
}
