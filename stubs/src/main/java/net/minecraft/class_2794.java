package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ChunkGenerator (class_2794): plain host stand-in, members the mod calls. */
public class class_2794 {
    /** locateStructure ; @Nullable Pair<2338,6880<3195>> */
    public Pair method_12103(class_3218 a0, class_6885 a1, class_2338 a2, int a3, boolean a4) { return null; }
    /** getHeightOnGround */
    public int method_20402(int a0, int a1, class_2902.class_2903 a2, class_5539 a3, class_7138 a4) { return 0; }
}
