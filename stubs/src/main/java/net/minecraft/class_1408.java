package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's EntityNavigation (class_1408): plain host stand-in, members the mod calls. */
public class class_1408 {
    /** stop */
    public void method_6340() { }
    /** getCurrentPath */
    public class_11 method_6345() { return null; }
    /** findPathTo */
    public class_11 method_6348(class_2338 a0, int a1) { return null; }
    /** findPathTo ; Set<2338>; @Nullable */
    public class_11 method_29934(Set a0, int a1) { return null; }
}
