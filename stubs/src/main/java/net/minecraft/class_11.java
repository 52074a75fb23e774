package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Path (class_11): plain host stand-in, members the mod calls. */
public class class_11 {
    /** getLength */
    public int method_38() { return 0; }
    /** getCurrentNodeIndex */
    public int method_39() { return 0; }
    /** getNode */
    public class_9 method_40(int a0) { return null; }
    /** isFinished */
    public boolean method_46() { return false; }
    /** getTarget */
    public class_2338 method_48() { return null; }
    /** reachesTarget */
    public boolean method_21655() { return false; }
    /** getManhattanDistanceFromTarget */
    public float method_21656() { return 0; }
    /** getNodePos */
    public class_2338 method_31031(int a0) { return null; }
}
