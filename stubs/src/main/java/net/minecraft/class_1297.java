package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Entity (class_1297): plain host stand-in, members the mod calls. */
public abstract class class_1297 implements class_5568 {
    /** squaredDistanceTo */
    public double method_5707(class_243 a0) { return 0; }
    /** getCommandTags ; Set<String> */
    public Set method_5752() { return null; }
    /** addCommandTag */
    public boolean method_5780(String a0) { return false; }
    /** isAlive */
    public boolean method_5805() { return false; }
    /** isPushable ; MIXIN via 1309 override */
    public boolean method_5810() { return false; }
    /** setHeadYaw */
    public void method_5847(float a0) { }
    /** squaredDistanceTo */
    public double method_5858(class_1297 a0) { return 0; }
    /** isSpectator */
    public boolean method_7325() { return false; }
    /** getX */
    public double method_23317() { return 0; }
    /** getY */
    public double method_23318() { return 0; }
    /** getZ */
    public double method_23321() { return 0; }
    /** isOnGround */
    public boolean method_24828() { return false; }
    /** getBlockX */
    public int method_31477() { return 0; }
    /** getBlockZ */
    public int method_31479() { return 0; }
    /** setYaw */
    public void method_36456(float a0) { }
    /** setPitch */
    public void method_36457(float a0) { }
    /** getWorld */
    public class_1937 method_37908() { return null; }
    /** getRandom */
    public class_5819 method_59922() { return null; }
}
