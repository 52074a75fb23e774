package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's WorldAccess (class_1936): plain host stand-in, members the mod calls. */
public interface class_1936 extends class_1924, class_4538, class_1945 {
    /** getRandom */
    default class_5819 method_8409() { return null; }
    /** scheduleFluidTick ; default */
    default void method_39281(class_2338 a0, class_3611 a1, int a2) { }
}
