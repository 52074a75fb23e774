package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's TrapdoorBlock (class_2533): plain host stand-in, members the mod calls. */
public class class_2533 extends class_2383 {
    /** HALF */
    public static final class_2754 field_11625 = null;
    /** WATERLOGGED */
    public static final class_2746 field_11626 = null;
    /** POWERED */
    public static final class_2746 field_11629 = null;
    /** OPEN */
    public static final class_2746 field_11631 = null;
    /** playToggleSound ; protected; MIXIN @Invoker */
    public void method_10740(class_1657 a0, class_1937 a1, class_2338 a2, boolean a3) { }
    /** getBlockSetType ; MIXIN @Invoker */
    public class_8177 method_54766() { return null; }
}
