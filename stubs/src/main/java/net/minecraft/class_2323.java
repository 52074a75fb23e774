package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's DoorBlock (class_2323): plain host stand-in, members the mod calls. */
public class class_2323 extends class_2248 {
    /** FACING */
    public static final class_2753 field_10938 = null;
    /** HINGE */
    public static final class_2754 field_10941 = null;
    /** setOpen */
    public void method_10033(class_1297 a0, class_1937 a1, class_2680 a2, class_2338 a3, boolean a4) { }
    /** isOpen */
    public boolean method_30841(class_2680 a0) { return false; }
    /** getBlockSetType */
    public class_8177 method_51169() { return null; }
}
