// Stands in for Fabric Loader's launch: finds the fabric.mod.json descriptors on the class path
// (at a root, or at META-INF/mods/<name>/ in a root), orders the mods so that each comes after the
// mods it "depends" on, and calls their "main" entrypoints. Mixins are woven at build time (Weave).
package net.fabricmc.loader.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.fabricmc.api.ModInitializer;

public final class FabricLauncher {
  private static boolean launched;

  private FabricLauncher() {}

  /** Calls every mod's main entrypoints once, dependencies first; later calls do nothing. */
  public static synchronized void launch() {
    if (launched) return;
    launched = true;
    try {
      for (JsonObject mod : mods())
        for (String name : strings(mod.getAsJsonObject("entrypoints"), "main"))
          ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
    } catch (IOException | ReflectiveOperationException e) {
      throw new IllegalStateException("cannot start the mods: " + e, e);
    }
  }

  static List<String> strings(JsonObject o, String key) {
    List<String> out = new ArrayList<>();
    if (o != null && o.get(key) instanceof JsonArray a) for (JsonElement e : a) out.add(e.getAsString());
    return out;
  }

  /** The descriptors on the class path (first of each id), each after the mods it depends on. */
  static List<JsonObject> mods() throws IOException {
    ClassLoader cl = FabricLauncher.class.getClassLoader();
    List<JsonObject> found = new ArrayList<>();
    for (URL u : Collections.list(cl.getResources("fabric.mod.json")))
      try (InputStream in = u.openStream()) { found.add(parse(in)); }
    for (URL dir : Collections.list(cl.getResources("META-INF/mods"))) {
      if (dir.getProtocol().equals("file")) {
        try (Stream<Path> s = Files.list(Path.of(dir.toURI().getPath()))) {
          for (Path p : s.map(d -> d.resolve("fabric.mod.json")).filter(Files::isRegularFile).sorted().toList())
            try (InputStream in = Files.newInputStream(p)) { found.add(parse(in)); }
        } catch (java.net.URISyntaxException e) {
          throw new IOException(e);
        }
      } else if (dir.openConnection() instanceof JarURLConnection c) {
        c.setUseCaches(false);
        try (JarFile jar = c.getJarFile()) {
          for (var e : Collections.list(jar.entries()))
            if (e.getName().matches("META-INF/mods/[^/]+/fabric\\.mod\\.json"))
              try (InputStream in = jar.getInputStream(e)) { found.add(parse(in)); }
        }
      }
    }
    Map<String, JsonObject> byId = new LinkedHashMap<>();
    for (JsonObject m : found) byId.putIfAbsent(m.get("id").getAsString(), m);
    List<String> order = new ArrayList<>();
    for (String id : byId.keySet()) place(id, byId, order, new HashSet<>());
    return order.stream().map(byId::get).toList();
  }

  private static JsonObject parse(InputStream in) {
    return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
  }

  private static void place(String id, Map<String, JsonObject> byId, List<String> order, Set<String> path) {
    JsonObject m = byId.get(id);
    if (m == null || order.contains(id)) return;
    if (!path.add(id)) throw new IllegalStateException("mods depend on each other in a circle: " + path);
    if (m.get("depends") instanceof JsonObject d) for (String dep : d.keySet()) place(dep, byId, order, path);
    order.add(id);
  }
}
