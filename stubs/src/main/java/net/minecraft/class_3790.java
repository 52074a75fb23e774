package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's PoolStructurePiece (class_3790): plain host stand-in, members the mod calls. */
public class class_3790 extends class_3443 {
    /** getPoolElement */
    public class_3784 method_16644() { return null; }
    /** getGroundLevelDelta */
    public int method_16646() { return 0; }
    /** getPos */
    public class_2338 method_16648() { return null; }
}
