// Stand-in for Minecraft (data generation): something that writes generated files.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    /** run. */
    CompletableFuture<?> m_213708_(CachedOutput output);

    /** getName. */
    String m_6055_();

    /** saveStable: the JSON, pretty-printed. */
    static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
        try {
            // Writes at once, keys unsorted; Minecraft sorts keys, hashes and writes
            // asynchronously.
            output.m_213871_(path, (new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n").getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
