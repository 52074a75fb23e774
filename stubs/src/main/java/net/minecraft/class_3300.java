/*
 * A concrete class that reads JSON straight from class-path and pack data folders, where the
 * game's ResourceManager is an interface; a pack folder here needs no pack.mcmeta, and files that
 * fail to parse are printed and skipped.
 */
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

/**
 * Stand-in for Minecraft's ResourceManager (class_3300): the `data/` folders on the class path (directories and
 * jars), then those of the data-pack folders given, later ones on top.
 */
public class class_3300 {
    private final List<Path> roots = new ArrayList<>();

    public class_3300(List<Path> dataPacks) {
        try {
            Enumeration<URL> found = class_3300.class.getClassLoader().getResources("data");
            while (found.hasMoreElements()) {
                URI uri = found.nextElement().toURI();
                if (uri.getScheme().equals("jar")) {
                    FileSystem jar;
                    try {
                        jar = FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                        jar = FileSystems.getFileSystem(uri);
                    }
                    roots.add(jar.getPath("/data"));
                } else roots.add(Path.of(uri));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list data on the class path", e);
        }
        for (Path pack : dataPacks) roots.add(Files.isDirectory(pack.resolve("data")) ? pack.resolve("data") : pack);
    }

    /** Every JSON file `data/<ns>/<dir>/**.json` keyed `<ns>:<path without .json>`; a later pack's copy wins. */
    public Map<class_2960, JsonElement> jsonFiles(String dir) {
        Map<class_2960, JsonElement> files = new TreeMap<>(Comparator.comparing(class_2960::toString));
        for (Path root : roots) {
            try (Stream<Path> spaces = Files.list(root)) {
                for (Path space : spaces.sorted().toList()) {
                    Path base = space.resolve(dir);
                    if (!Files.isDirectory(base)) continue;
                    try (Stream<Path> walk = Files.walk(base)) {
                        for (Path file : walk.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                            String path = base.relativize(file).toString().replace('\\', '/');
                            class_2960 id = class_2960.method_60655(space.getFileName().toString().replace("/", ""),
                                    path.substring(0, path.length() - 5));
                            try (Reader reader = Files.newBufferedReader(file)) {
                                files.put(id, JsonParser.parseReader(reader));
                            } catch (RuntimeException e) {
                                System.err.println("Couldn't parse data file " + id + " from " + file + ": " + e);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                System.err.println("Couldn't read " + root + ": " + e);
            }
        }
        return files;
    }
}
