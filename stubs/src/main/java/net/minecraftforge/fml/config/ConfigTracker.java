// Stand-in for Forge (host): keeps the registered configs and (re)loads them from their files.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();

    private final List<ModConfig> configs = new ArrayList<>();

    public synchronized void trackConfig(ModConfig config) {
        configs.add(config);
    }

    /** Reads every config of the type from dir, writing defaults for what the file lacks. */
    public synchronized void loadConfigs(ModConfig.Type type, Path dir) {
        for (ModConfig config : configs) {
            if (config.getType() != type) continue;
            CommentedFileConfig file = CommentedFileConfig.builder(dir.resolve(config.getFileName())).sync().build();
            file.load();
            config.getSpec().setConfig(file);
        }
    }
}
