package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's LivingEntity (class_1309): plain host stand-in, members the mod calls. */
public abstract class class_1309 extends class_1297 {
    /** headYaw */
    public float field_6241;
    /** bodyYaw */
    public float field_6283;
    /** getStackInHand */
    public class_1799 method_5998(class_1268 a0) { return null; }
    /** getMainHandStack */
    public class_1799 method_6047() { return null; }
    /** hasStatusEffect */
    public boolean method_6059(class_6880 a0) { return false; }
    /** getOffHandStack */
    public class_1799 method_6079() { return null; }
    /** isBaby */
    public boolean method_6109() { return false; }
    /** isSleeping */
    public boolean method_6113() { return false; }
    /** getBrain ; 1646 overrides -> Brain<1646> (code needs it) */
    public class_4095 method_18868() { return null; }
}
