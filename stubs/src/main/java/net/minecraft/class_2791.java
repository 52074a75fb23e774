package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Chunk (class_2791): a 16x16 column position holding the structure starts generated in it. */
public abstract class class_2791 implements class_2810 {
    private final class_1923 pos;
    private final Map<class_3195, class_3449> structureStarts = new LinkedHashMap<>();

    protected class_2791(class_1923 pos) {
        this.pos = pos;
    }

    public class_1923 getPos() {
        return pos;
    }

    public Map<class_3195, class_3449> method_12016() {
        return Collections.unmodifiableMap(structureStarts);
    }

    @Override
    public class_3449 method_12181(class_3195 structure) {
        return structureStarts.get(structure);
    }

    public void setStructureStart(class_3195 structure, class_3449 start) {
        // Only stores the start; Minecraft's Chunk also marks the chunk as needing saving.
        structureStarts.put(structure, start);
    }
}
