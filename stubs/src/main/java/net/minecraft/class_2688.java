package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's State (class_2688): plain host stand-in, members the mod calls. */
public abstract class class_2688<O, S> {
    /** get ; <T extends Comparable<T>> T get(2769<T>) */
    public Comparable method_11654(class_2769 a0) { return null; }
    /** with ; <T,V extends T> S with(2769<T>,V); S=2680 */
    public Object method_11657(class_2769 a0, Comparable a1) { return null; }
}
