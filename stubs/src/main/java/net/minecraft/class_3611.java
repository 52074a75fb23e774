package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Fluid (class_3611): plain host stand-in, members the mod calls. */
public class class_3611 {
    /** getTickRate */
    public int method_15789(class_4538 a0) { return 0; }
}
