package net.minecraft;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.regex.*;
import com.google.gson.*;

/** Stand-in for Minecraft's Text (class_2561): literal or translated text, read as a player would see it. */
public interface class_2561 extends com.mojang.brigadier.Message {
    static class_5250 method_43470(String text) { return new class_5250(text, null, null, new Object[0]); }
    static class_5250 method_43471(String key) { return new class_5250(null, key, null, new Object[0]); }
    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, null, args); }
    static class_5250 method_48321(String key, String fallback) { return new class_5250(null, key, fallback, new Object[0]); }

    /** The English translations of every assets/<ns>/lang/en_us.json on the class path, read once. */
    final class Language {
        private static Map<String, String> all;
        private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

        public static synchronized Map<String, String> all() {
            if (all == null) all = read();
            return all;
        }

        private static Map<String, String> read() {
            Map<String, String> out = new HashMap<>();
            try {
                Enumeration<URL> roots = class_2561.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if (root.getProtocol().equals("file")) {
                        try (DirectoryStream<Path> spaces = Files.newDirectoryStream(Path.of(root.toURI()))) {
                            for (Path ns : spaces) {
                                Path lang = ns.resolve("lang/en_us.json");
                                if (Files.isRegularFile(lang)) add(out, Files.newBufferedReader(lang, StandardCharsets.UTF_8));
                            }
                        }
                    } else if (root.openConnection() instanceof JarURLConnection jar) {
                        JarFile file = jar.getJarFile();
                        for (var e : Collections.list(file.entries()))
                            if (e.getName().matches("assets/[^/]+/lang/en_us\\.json"))
                                add(out, new InputStreamReader(file.getInputStream(e), StandardCharsets.UTF_8));
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new UncheckedIOException(new IOException("reading translations", e));
            }
            return out;
        }

        private static void add(Map<String, String> out, Reader in) throws IOException {
            try (in) {
                // Values are stored as written, while Minecraft's loader rewrites %d and %f
                // specifiers (such as %2$.1f) to %s, so here a translation with them fails format
                // and is shown with nothing filled in.
                JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> out.put(e.getKey(), e.getValue().getAsString()));
            }
        }

        /** Fills %s and %1$s (and %%) with the arguments; a pattern that does not fit gives the translation as it is. */
        static String format(String pattern, Object[] args) {
            StringBuilder out = new StringBuilder();
            Matcher m = ARG.matcher(pattern);
            int next = 0, at = 0;
            while (m.find()) {
                out.append(pattern, at, m.start());
                at = m.end();
                if (m.group(2).equals("%") && m.group(1) == null) { out.append('%'); continue; }
                if (!m.group(2).equals("s")) return pattern;
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                if (index < 0 || index >= args.length) return pattern;
                Object arg = args[index];
                // A text argument becomes its plain string, so its style is lost, while Minecraft
                // keeps the argument text with its formatting.
                out.append(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg));
            }
            return out.append(pattern.substring(at)).toString();
        }
    }
}
