// Stand-in for Forge (host): the launcher's transforming class loader. Set as the system class loader
// (-Djava.system.class.loader=...), it defines every class but the JDK's, Mixin's, ASM's and the test
// runner's itself, from the bytes the Mixin transformer returns; the rest comes from its parent.
package net.minecraftforge.fml.loading.mixin;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinClassLoader extends ClassLoader {
    /** Packages the parent loads: the platform, Mixin and ASM, the test runners and IDEs, and this loader. */
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.w3c.", "org.xml.",
            "org.ietf.", "org.spongepowered.", "org.objectweb.asm.", "org.junit.", "junit.", "org.opentest4j.",
            "org.apiguardian.", "org.apache.maven.", "org.codehaus.plexus.", "com.intellij.", "org.jetbrains.jps.",
            "org.eclipse.jdt.internal.junit", "org.gradle.", "net.minecraftforge.fml.loading.mixin."};

    private IMixinTransformer transformer;
    private boolean booting;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                byte[] bytes = transformer().transformClassBytes(name, name, MixinLoaderService.readClass(name));
                if (bytes == null) throw new ClassNotFoundException(name);
                type = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(type);
            return type;
        }
    }

    /** Boots Mixin on the first class: the configs of every mod, the default phase, the client side. */
    private synchronized IMixinTransformer transformer() {
        if (transformer != null) return transformer;
        if (booting) throw new IllegalStateException("A class was requested while Mixin boots");
        booting = true;
        try {
            MixinBootstrap.init();
            MixinLoaderService.configs().forEach(Mixins::addConfiguration);
            MixinLoaderService service = (MixinLoaderService) MixinService.getService();
            service.enter(MixinEnvironment.Phase.DEFAULT);
            MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            transformer = service.createTransformer();
            return transformer;
        } finally {
            booting = false;
        }
    }
}
