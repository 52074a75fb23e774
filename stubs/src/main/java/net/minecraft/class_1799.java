package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ItemStack (class_1799): plain host stand-in, members the mod calls. */
public class class_1799 {
    /** getItem */
    public class_1792 method_7909() { return null; }
    /** getCount */
    public int method_7947() { return 0; }
    /** isEmpty */
    public boolean method_7960() { return false; }
    /** isOf */
    public boolean method_31574(class_1792 a0) { return false; }
}
