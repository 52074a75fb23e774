package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's StructureTemplate (class_3499): plain host stand-in, members the mod calls. */
public class class_3499 {

    /** Stand-in for Minecraft's StructureTemplate.StructureBlockInfo (class_3499$class_3501): plain host stand-in, members the mod calls. */
    public static record class_3501() {
        /** pos */
        public class_2338 comp_1341() { return null; }
        /** state */
        public class_2680 comp_1342() { return null; }
        /** nbt ; @Nullable */
        public class_2487 comp_1343() { return null; }
    }
}
