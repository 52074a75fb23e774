package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's StructureStart (class_3449): plain host stand-in, members the mod calls. */
public class class_3449 {
    /** getChildren ; List<3443> */
    public List method_14963() { return null; }
    /** getBoundingBox */
    public class_3341 method_14969() { return null; }
    /** hasChildren */
    public boolean method_16657() { return false; }
}
