package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Random (class_5819): plain host stand-in, members the mod calls. */
public interface class_5819 {
    /** nextInt */
    default int method_43048(int a0) { return 0; }
    /** create */
    static class_5819 method_43049(long a0) { return null; }
    /** nextFloat */
    default float method_43057() { return 0; }
}
