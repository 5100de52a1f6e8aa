// Stand-in for Forge (host): the mod loader. It reads every META-INF/mods.toml on the class path,
// finds @Mod and @Mod.EventBusSubscriber classes by reading class files, builds each mod with its
// loading context, registers its subscribers on the bus and side they name, loads the configs, then
// fires the registry events, the setup events and the client registration events (particles, keys,
// item tints, render layers) on every mod bus.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class ModLoader {
    private static final ModLoader INSTANCE = new ModLoader();
    /** The side this game runs on: a client with its integrated server, as in single player. */
    public static final Dist DIST = Dist.CLIENT;
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    private final Map<String, FMLJavaModLoadingContext> contexts = new LinkedHashMap<>();
    private final List<Object> mods = new ArrayList<>();
    private final Map<Path, String> roots = new LinkedHashMap<>();
    private boolean loaded;

    public static ModLoader get() { return INSTANCE; }

    /** The registries whose RegisterEvent fires, in the order BuiltInRegistries makes them. */
    public static List<Registry<?>> registries() {
        BuiltInRegistries.bootstrap();
        return Registry.all();
    }

    /** Loads every mod on the class path once; later calls do nothing. */
    public synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        readModFiles();
        List<ScannedClass> modClasses = new ArrayList<>();
        List<ScannedClass> subscribers = new ArrayList<>();
        roots.forEach((root, modId) -> scan(root, modId, modClasses, subscribers));
        for (ScannedClass scanned : modClasses) construct(scanned);
        for (ScannedClass scanned : subscribers) subscribe(scanned);
        // Only COMMON and CLIENT configs are loaded, and this method never loads SERVER configs.
        // Forge loads SERVER configs when a server starts.
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, configDir());
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, configDir());
        for (Registry<?> registry : registries()) postEvent(new RegisterEvent(registry));
        postEvent(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
        // Setup events run on this thread, one mod after another, whereas Forge dispatches them to
        // mods in parallel.
        postEvent(new FMLCommonSetupEvent());
        // Client setup and the client registration events below always fire, since DIST is fixed
        // to CLIENT. Forge fires them only on a physical client.
        postEvent(new FMLClientSetupEvent());
        Minecraft client = Minecraft.m_91087_();
        postEvent(new RegisterParticleProvidersEvent(client.f_91061_));
        postEvent(new RegisterKeyMappingsEvent(client.f_91066_));
        postEvent(new RegisterColorHandlersEvent.Item(client.itemColors));
        postEvent(new EntityRenderersEvent.AddLayers(client.playerRenderers));
    }

    /** Host side: the root of each mod file, where its classes and its data (data/...) sit. */
    public List<Path> resourceRoots() { return List.copyOf(roots.keySet()); }

    /** Host side: the data files of one kind in every mod, data/<namespace>/<kind>/<path>.json, by id <namespace>:<path>. */
    public Map<ResourceLocation, Path> dataFiles(String kind) {
        // Forge's ModLoader has no such lookup. There, mod data reaches the game through resource
        // packs.
        Map<ResourceLocation, Path> found = new LinkedHashMap<>();
        for (Path root : resourceRoots()) {
            Path data = root.resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                    Path relative = data.relativize(file);
                    if (relative.getNameCount() < 3 || !relative.getName(1).toString().equals(kind)) continue;
                    String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
                    found.put(new ResourceLocation(relative.getName(0).toString(), path.substring(0, path.length() - 5)), file);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }

    public static Path configDir() {
        Path dir = Paths.get("config");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return dir;
    }

    /** Posts the event on every mod's bus, in load order. */
    public void postEvent(Event event) {
        for (FMLJavaModLoadingContext context : contexts.values()) context.getModEventBus().post(event);
    }

    public List<Object> getMods() { return mods; }

    public IEventBus getModEventBus(String modId) { return contexts.get(modId).getModEventBus(); }

    /** Reads every mods.toml; a file that names several mods is scanned once, for its first mod. */
    private void readModFiles() {
        try {
            // Mods are found through each mods.toml on the class path, whereas Forge finds mod
            // files through its mod locators, such as the mods folder.
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/mods.toml"))) {
                Config toml;
                try (InputStream in = url.openStream()) {
                    toml = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
                Path root = rootOf(url);
                List<Config> entries = toml.getOrElse("mods", List.of());
                for (Config entry : entries) {
                    String modId = entry.get("modId");
                    ModList.get().add(modId);
                    contexts.computeIfAbsent(modId, FMLJavaModLoadingContext::new);
                    roots.putIfAbsent(root, modId);
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot read mods.toml", e);
        }
    }

    private static Path rootOf(URL modsToml) throws java.net.URISyntaxException, IOException {
        String text = modsToml.toString();
        String base = text.substring(0, text.length() - "META-INF/mods.toml".length());
        if (base.startsWith("jar:")) {
            java.net.URI jar = new java.net.URI(base.substring(4, base.length() - 2));
            FileSystem fs;
            try {
                fs = FileSystems.newFileSystem(Paths.get(jar), (ClassLoader) null);
            } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                fs = FileSystems.getFileSystem(jar);
            }
            return fs.getPath("/");
        }
        return Paths.get(new java.net.URI(base));
    }

    private record ScannedClass(String name, String modId, Map<String, Object> values) {}

    /** Reads the class files under the root and keeps those annotated with @Mod or @EventBusSubscriber. */
    private void scan(Path root, String rootMod, List<ScannedClass> modClasses, List<ScannedClass> subscribers) {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Path file : files) {
            byte[] bytes;
            try {
                bytes = Files.readAllBytes(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
                String name;

                @Override
                public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                    this.name = name.replace('/', '.');
                }

                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (!descriptor.equals(MOD) && !descriptor.equals(SUBSCRIBER)) return null;
                    Map<String, Object> values = new LinkedHashMap<>();
                    List<ScannedClass> target = descriptor.equals(MOD) ? modClasses : subscribers;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String key, Object value) { values.put(key, value); }

                        @Override
                        public void visitEnum(String key, String desc, String value) { values.put(key, value); }

                        @Override
                        public AnnotationVisitor visitArray(String key) {
                            List<Object> list = new ArrayList<>();
                            values.put(key, list);
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visitEnum(String k, String desc, String value) { list.add(value); }

                                @Override
                                public void visit(String k, Object value) { list.add(value); }
                            };
                        }

                        @Override
                        public void visitEnd() {
                            String modId = descriptor.equals(MOD) ? (String) values.get("value") : (String) values.getOrDefault("modid", "");
                            target.add(new ScannedClass(name, modId.isEmpty() ? rootMod : modId, values));
                        }
                    };
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }
    }

    private void construct(ScannedClass scanned) {
        FMLJavaModLoadingContext context = contexts.computeIfAbsent(scanned.modId, FMLJavaModLoadingContext::new);
        FMLJavaModLoadingContext.setActive(context);
        try {
            Class<?> type = Class.forName(scanned.name, true, ClassLoader.getSystemClassLoader());
            Object mod;
            try {
                mod = type.getDeclaredConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                mod = type.getDeclaredConstructor().newInstance();
            }
            mods.add(mod);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to build mod " + scanned.modId + " (" + scanned.name + ")", e.getCause() != null ? e.getCause() : e);
        } finally {
            FMLJavaModLoadingContext.setActive(null);
        }
    }

    private void subscribe(ScannedClass scanned) {
        Object sides = scanned.values.get("value");
        // The annotation's sides are kept as enum constant names, and with no value given the
        // class is always registered. The side compared here is the fixed DIST, so
        // DEDICATED_SERVER-only subscribers are always skipped, whereas Forge takes the side from
        // the running environment.
        if (sides instanceof List<?> list && !list.contains(DIST.name())) return;
        FMLJavaModLoadingContext context = contexts.computeIfAbsent(scanned.modId, FMLJavaModLoadingContext::new);
        boolean modBus = Mod.EventBusSubscriber.Bus.MOD.name().equals(scanned.values.get("bus"));
        try {
            Class<?> type = Class.forName(scanned.name, true, ClassLoader.getSystemClassLoader());
            (modBus ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
