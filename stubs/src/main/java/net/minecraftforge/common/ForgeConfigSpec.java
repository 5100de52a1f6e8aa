// Stand-in for Forge (host): a config spec, kept in a TOML file through night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final Map<List<String>, ConfigValue<?>> values;
    private final Map<List<String>, String> comments;
    private CommentedFileConfig config;

    private ForgeConfigSpec(Map<List<String>, ConfigValue<?>> values, Map<List<String>, String> comments) {
        this.values = values;
        this.comments = comments;
        values.values().forEach(v -> v.spec = this);
    }

    public boolean isLoaded() { return config != null; }

    /** Binds the spec to its file: missing or invalid entries get their defaults, then the file is saved. */
    public void setConfig(CommentedFileConfig file) {
        // This always fills in defaults and saves the file, unlike Forge, which rewrites and saves
        // it only when some entry needs correcting, and then also drops entries the spec does not
        // define.
        this.config = file;
        values.forEach((path, value) -> {
            Object stored = file.get(path);
            if (stored == null || !value.valid(stored)) file.set(path, value.defaultValue.get());
        });
        comments.forEach((path, comment) -> file.setComment(path, comment));
        save();
    }

    /**
     * Does nothing while no file is bound, unlike Forge, whose save fails with an error in that
     * case.
     */
    public void save() {
        if (config != null) config.save();
    }

    public static class Builder {
        private final Map<List<String>, ConfigValue<?>> values = new LinkedHashMap<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<String> current = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String path) {
            current.addAll(Arrays.asList(path.split("\\.")));
            takeComment(List.copyOf(current));
            return this;
        }

        public Builder pop() {
            current.remove(current.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(key(path), () -> defaultValue));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(key(path), () -> defaultValue, o -> defaultValue.getClass().isInstance(o)));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(key(path), () -> defaultValue,
                    o -> o instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        private List<String> key(String path) {
            List<String> key = new ArrayList<>(current);
            key.addAll(Arrays.asList(path.split("\\.")));
            takeComment(key);
            return key;
        }

        private void takeComment(List<String> key) {
            if (comment != null) comments.put(key, comment);
            comment = null;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.put(value.getPath(), value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values, comments);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final Supplier<T> defaultValue;
        private final Predicate<Object> validator;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, Supplier<T> defaultValue, Predicate<Object> validator) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
        }

        boolean valid(Object stored) { return validator.test(stored); }

        public List<String> getPath() { return path; }

        @Override
        public T get() {
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            T stored = spec.config.get(path);
            return stored == null ? defaultValue.get() : stored;
        }

        public T getDefault() { return defaultValue.get(); }

        public void set(T value) {
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot set config value before config is loaded");
            spec.config.set(path, value);
        }

        public void save() { spec.save(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Supplier<Boolean> defaultValue) {
            super(path, defaultValue, o -> o instanceof Boolean);
        }
    }
}
