package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's RegistryEntryList (class_6885): a list of registry entries. */
public interface class_6885<T> {
    /** of */
    @SafeVarargs
    static <T> class_6886<T> method_40246(class_6880<T>... entries) { return new class_6886<>(List.of(entries)); }

    List<class_6880<T>> entries();
    default boolean contains(class_6880<T> entry) { return entries().contains(entry); }

    /** Stand-in for RegistryEntryList.Direct (class_6885$class_6886). */
    record class_6886<T>(List<class_6880<T>> entries) implements class_6885<T> { }
}
