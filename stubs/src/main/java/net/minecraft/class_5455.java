package net.minecraft;

/** Stand-in for Minecraft's DynamicRegistryManager (class_5455): the registries by key (all held by class_7923). */
public interface class_5455 {
    /** get */
    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) { return class_7923.get(key); }

    /** Stand-in for DynamicRegistryManager.Immutable (class_5455$class_6890). */
    interface class_6890 extends class_5455 { }
}
