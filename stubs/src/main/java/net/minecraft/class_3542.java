package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's StringIdentifiable (class_3542): plain host stand-in, members the mod calls. */
public interface class_3542 {
    /** asString */
    default String method_15434() { return null; }
    /** createCodec ; EnumCodec<E> impl Codec<E> */
    static class_3542.class_7292 method_28140(Supplier a0) { return null; }

    /** Stand-in for StringIdentifiable.EnumCodec (class_3542$class_7292). */
    abstract class class_7292<E extends Enum<E> & class_3542> implements Codec<E> { }
}
