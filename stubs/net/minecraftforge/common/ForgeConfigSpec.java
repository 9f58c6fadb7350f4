// Stand-in for Forge 47: a config spec of int values, loaded from a TOML file through
// night-config; a missing or out-of-range value is corrected and written back with its comment.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    public final List<IntValue> values;

    private ForgeConfigSpec(List<IntValue> values) {
        this.values = values;
    }

    /**
     * The real spec is filled in by Forge's config loading; here the caller loads the file through
     * this method.
     */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
            if (Files.exists(file)) {
                config.load();
            }
            boolean corrected = false;
            for (IntValue value : values) {
                Object stored = config.get(value.path);
                int loaded = stored instanceof Number number
                        ? (int) Math.max(value.min, Math.min(value.max, number.longValue()))
                        : value.defaultValue;
                if (!Integer.valueOf(loaded).equals(stored)) {
                    config.set(value.path, loaded);
                    corrected = true;
                }
                config.setComment(value.path, value.comment);
                value.value = loaded;
            }
            if (corrected) {
                config.save();
            }
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();
        private String comment = "";

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, new ForgeConfigSpec(values));
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            IntValue value = new IntValue(String.join(".", full), comment, defaultValue, min, max);
            values.add(value);
            comment = "";
            return value;
        }
    }

    public static class IntValue {
        public final String path;
        final String comment;
        final int defaultValue, min, max;
        private Integer value;

        IntValue(String path, String comment, int defaultValue, int min, int max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public int get() {
            if (value == null) {
                throw new IllegalStateException("Config value " + path + " is read before its config is loaded");
            }
            return value;
        }
    }
}
