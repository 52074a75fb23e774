package net.minecraft;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's Structure (class_3195): plain host stand-in, members the mod calls. */
public abstract class class_3195 {
    /** getStructurePosition ; abstract, Optional<3195$7150>; MIXIN via 5434 override */
    public Optional method_38676(class_3195.class_7149 a0) { return null; }

    /** Stand-in for Minecraft's Structure.Context (class_3195$class_7149): plain host stand-in, members the mod calls. */
    public static record class_7149() {
        /** chunkGenerator */
        public class_2794 comp_562() { return null; }
        /** noiseConfig */
        public class_7138 comp_564() { return null; }
        /** structureTemplateManager */
        public class_3485 comp_565() { return null; }
        /** random */
        public class_2919 comp_566() { return null; }
        /** world */
        public class_5539 comp_569() { return null; }
    }

    /** Stand-in for Minecraft's Structure.StructurePosition (class_3195$class_7150): plain host stand-in, members the mod calls. */
    public static record class_7150() {
        /** position */
        public class_2338 comp_571() { return null; }
        /** generator ; Either<Consumer<6626>,6626> */
        public Either comp_572() { return null; }
    }
}
