package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's PointOfInterest (class_4156): plain host stand-in, members the mod calls. */
public class class_4156 {
    /** isOccupied */
    public boolean method_19140() { return false; }
    /** getPos */
    public class_2338 method_19141() { return null; }
    /** getType ; 6880<4158> */
    public class_6880 method_19142() { return null; }
}
