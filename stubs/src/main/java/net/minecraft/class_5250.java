package net.minecraft;

/** Stand-in for Minecraft's MutableText (class_5250): a literal string or a translation key with arguments. */
public class class_5250 implements class_2561 {
    private final String literal, key, fallback;
    private final Object[] args;

    class_5250(String literal, String key, String fallback, Object[] args) {
        this.literal = literal; this.key = key; this.fallback = fallback; this.args = args;
    }

    public String getString() {
        if (literal != null) return literal;
        String pattern = class_2561.Language.all().get(key);
        return class_2561.Language.format(pattern != null ? pattern : fallback != null ? fallback : key, args);
    }

    @Override public String toString() { return getString(); }
}
