package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's TradeOffer (class_1914): plain host stand-in, members the mod calls. */
public class class_1914 {
    /** getSellItem */
    public class_1799 method_8250() { return null; }
    /** isDisabled */
    public boolean method_8255() { return false; }
}
