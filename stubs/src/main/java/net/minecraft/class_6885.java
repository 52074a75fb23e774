package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's RegistryEntryList (class_6885): plain host stand-in, members the mod calls. */
public interface class_6885<T> {
    /** of ; static varargs -> 6885$6886<T> */
    static class_6885.class_6886 method_40246(class_6880[] a0) { return null; }

    /** Stand-in for RegistryEntryList.Direct (class_6885$class_6886). */
    class class_6886<T> implements class_6885<T> { }
}
