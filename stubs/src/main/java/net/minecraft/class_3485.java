package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's StructureTemplateManager (class_3485): templates registered in code by id (no template files). */
public class class_3485 {
    private final Map<class_2960, class_3499> templates = new HashMap<>();

    public void register(class_2960 id, class_3499 template) {
        templates.put(id, template);
    }

    /** The template of that id, or a blank one (no size, no jigsaws). */
    public class_3499 getTemplateOrBlank(class_2960 id) {
        return templates.getOrDefault(id, new class_3499(class_2338.field_10980, List.of()));
    }
}
