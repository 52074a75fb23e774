package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's NbtCompound (class_2487): named string values. */
public class class_2487 {
    private final Map<String, String> strings = new LinkedHashMap<>();

    public void putString(String key, String value) { strings.put(key, value); }
    /** getString: "" when absent */
    public String method_10558(String key) { return strings.getOrDefault(key, ""); }

    @Override public String toString() { return strings.toString(); }
}
