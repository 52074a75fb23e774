/*
 * Mirrors Identifier's allowed characters, parsing with minecraft as the default namespace, and
 * path-first ordering.
 */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/** Stand-in for Minecraft's Identifier (class_2960): a namespace:path id with the game's allowed characters. */
public final class class_2960 implements Comparable<class_2960> {
    /** CODEC: a "namespace:path" string */
    public static final Codec<class_2960> field_25139 = Codec.STRING.comapFlatMap(
            s -> {
                class_2960 id = method_12829(s);
                return id != null ? DataResult.success(id) : DataResult.error(() -> "Not a valid resource location: " + s);
            },
            class_2960::toString);

    private final String namespace, path;

    private class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }

    /** of: throws on characters the game refuses */
    public static class_2960 method_60655(String namespace, String path) {
        // Bad characters throw IllegalArgumentException here, where the game throws its own
        // InvalidIdentifierException; both are unchecked.
        if (!valid(namespace, false) || !valid(path, true))
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in resource location: " + namespace + ":" + path);
        return new class_2960(namespace, path);
    }

    /** ofVanilla: the minecraft namespace */
    public static class_2960 method_60656(String path) { return method_60655("minecraft", path); }

    /** tryParse: "ns:path" or "path" (minecraft), null when not valid */
    public static class_2960 method_12829(String s) {
        if (s == null) return null;
        int colon = s.indexOf(':');
        String ns = colon >= 0 ? s.substring(0, colon) : "minecraft", path = colon >= 0 ? s.substring(colon + 1) : s;
        if (ns.isEmpty()) ns = "minecraft";
        return valid(ns, false) && valid(path, true) ? new class_2960(ns, path) : null;
    }

    private static boolean valid(String s, boolean path) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '-' || c == '.' || path && c == '/')) return false;
        }
        return true;
    }

    public String method_12832() { return path; }
    public String method_12836() { return namespace; }

    @Override public boolean equals(Object o) { return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public int compareTo(class_2960 o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
