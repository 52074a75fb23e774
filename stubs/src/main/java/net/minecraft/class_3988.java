package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's MerchantEntity (class_3988): plain host stand-in, members the mod calls. */
public class class_3988 extends class_1308 implements class_1915 {
    /** offers */
    public class_1916 field_17721;
    /** hasCustomer */
    public boolean method_18009() { return false; }
}
