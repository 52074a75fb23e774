// Stands in for Fabric Loader's mixin weaving. Fabric Loader applies mixins as each class loads;
// here the build runs this once after compiling: it boots the real Mixin library with a minimal
// service, adds the mixin configs that the fabric.mod.json files name, passes every compiled
// class through the transformer and writes the result (with every other file) to a second folder.
// Usage: Weave <classesDir> <outDir>. A mixin that cannot be applied fails the run.
package net.fabricmc.loader.stub;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.extensibility.IMixinErrorHandler;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.mixin.transformer.throwables.IllegalClassLoadError;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * main drives the whole run: Mixin is booted, Strict is registered so that any mixin error is
 * fatal, and the configs named by the descriptors FabricLauncher finds are added. The Mixin
 * environment is then stepped through its INIT and DEFAULT phases by reflection, and the
 * transformer is made from the factory that Service kept in offer. After every class file has been
 * passed through that transformer, each target of each added config must be among the classes
 * whose bytes changed; otherwise the missed targets are printed and the process exits with status
 * 1.
 */
public final class Weave {
  private Weave() {}

  public static void main(String[] args) throws Exception {
    Path in = Path.of(args[0]), out = Path.of(args[1]);
    System.setProperty("mixin.debug.countInjections", "true"); // an injector that injects nothing fails
    MixinBootstrap.init();
    Mixins.registerErrorHandlerClass(Strict.class.getName());
    int configs = 0;
    for (var mod : FabricLauncher.mods())
      for (String config : FabricLauncher.strings(mod, "mixins")) {
        Mixins.addConfiguration(config);
        configs++;
      }
    Method go = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    go.setAccessible(true);
    go.invoke(null, MixinEnvironment.Phase.INIT);
    go.invoke(null, MixinEnvironment.Phase.DEFAULT);
    IMixinTransformer transformer = Service.factory.createTransformer();
    List<Config> added = new ArrayList<>(Mixins.getConfigs()); // selection empties that set

    if (Files.exists(out))
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
      }
    Set<String> woven = new HashSet<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(in)) {
      files = s.filter(Files::isRegularFile).sorted().toList();
    }
    for (Path f : files) {
      String rel = in.relativize(f).toString().replace('\\', '/');
      Path to = out.resolve(rel);
      Files.createDirectories(to.getParent());
      byte[] bytes = Files.readAllBytes(f);
      if (rel.endsWith(".class") && !rel.endsWith("module-info.class")) {
        String name = rel.substring(0, rel.length() - 6).replace('/', '.');
        byte[] done = bytes;
        try {
          done = transformer.transformClassBytes(name, name, bytes);
        } catch (IllegalClassLoadError e) {
          // a mixin class proper (not an accessor): it is never loaded, so it is copied as it is
        }
        if (!Arrays.equals(bytes, done)) woven.add(name);
        bytes = done;
      }
      Files.write(to, bytes);
    }

    List<String> missed = new ArrayList<>();
    for (Config config : added)
      for (String target : config.getConfig().getTargets())
        if (!woven.contains(target.replace('/', '.'))) missed.add(target + " (" + config.getName() + ")");
    if (!missed.isEmpty()) {
      System.err.println("Weave: mixin targets not woven: " + missed);
      System.exit(1);
    }
    System.out.println("Weave: " + configs + " mixin config(s), " + woven.size() + " class(es) woven into " + out);
  }

  /** Turns every mixin error into a failure, whatever the config's "required" says. */
  public static final class Strict implements IMixinErrorHandler {
    public ErrorAction onPrepareError(IMixinConfig c, Throwable t, IMixinInfo m, ErrorAction a) {
      return ErrorAction.ERROR;
    }

    public ErrorAction onApplyError(String target, Throwable t, IMixinInfo m, ErrorAction a) {
      return ErrorAction.ERROR;
    }
  }

  /** Mixin's global properties, kept in a map. */
  public static final class Properties implements IGlobalPropertyService {
    private record Key(String name) implements IPropertyKey {}

    private final Map<IPropertyKey, Object> map = new HashMap<>();

    public IPropertyKey resolveKey(String name) {
      return new Key(name);
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) {
      return (T) map.get(key);
    }

    public void setProperty(IPropertyKey key, Object value) {
      map.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T fallback) {
      return (T) map.getOrDefault(key, fallback);
    }

    public String getPropertyString(IPropertyKey key, String fallback) {
      Object v = map.get(key);
      return v == null ? fallback : v.toString();
    }
  }

  /** The Mixin host service: class bytes come untransformed from the class path. */
  public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    static IMixinTransformerFactory factory;

    static ClassNode node(String name, int flags) throws IOException, ClassNotFoundException {
      try (InputStream s = Weave.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
        if (s == null) throw new ClassNotFoundException(name);
        ClassNode node = new ClassNode();
        new ClassReader(s).accept(node, flags);
        return node;
      }
    }

    public String getName() {
      return "Weave";
    }

    public boolean isValid() {
      return true;
    }

    public void offer(IMixinInternal internal) {
      if (internal instanceof IMixinTransformerFactory f) factory = f;
      super.offer(internal);
    }

    protected ILogger createLogger(String name) {
      return new LoggerAdapterConsole(name);
    }

    public IClassProvider getClassProvider() {
      return this;
    }

    public IClassBytecodeProvider getBytecodeProvider() {
      return this;
    }

    public ITransformerProvider getTransformerProvider() {
      return null;
    }

    public IClassTracker getClassTracker() {
      return null;
    }

    public IMixinAuditTrail getAuditTrail() {
      return null;
    }

    public Collection<String> getPlatformAgents() {
      return List.of();
    }

    public IContainerHandle getPrimaryContainer() {
      return new ContainerHandleVirtual(getName());
    }

    public InputStream getResourceAsStream(String name) {
      return Weave.class.getClassLoader().getResourceAsStream(name);
    }

    public URL[] getClassPath() {
      return new URL[0];
    }

    public Class<?> findClass(String name) throws ClassNotFoundException {
      return findClass(name, false);
    }

    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
      return Class.forName(name, init, Weave.class.getClassLoader());
    }

    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {
      return findClass(name, init);
    }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
      return node(name, 0);
    }

    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
      return node(name, 0);
    }

    public ClassNode getClassNode(String name, boolean runTransformers, int flags)
        throws ClassNotFoundException, IOException {
      return node(name, flags);
    }
  }
}
