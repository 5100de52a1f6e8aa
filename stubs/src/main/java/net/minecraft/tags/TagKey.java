// Stand-in for Minecraft (host): a tag of a registry; its members are read from
// data/<namespace>/tags/<registry>/<path>.json on the class path, as the game loads data packs.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Whether the entry with this id is in the tag (nested #tags followed). */
    public boolean contains(ResourceLocation id) {
        return members().contains(id);
    }

    public Set<ResourceLocation> members() {
        Set<ResourceLocation> out = new HashSet<>();
        String file = "data/" + location.m_135827_() + "/tags/" + registry.m_135782_().m_135815_() + "/" + location.m_135815_() + ".json";
        try {
            Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(file);
            for (URL url : Collections.list(urls)) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    // Entries from every matching file are merged and neither "replace" nor
                    // "required" is read, unlike Minecraft, where "replace" drops earlier packs'
                    // entries and a missing required entry fails the tag.
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (id.startsWith("#")) out.addAll(new TagKey<>(registry, new ResourceLocation(id.substring(1))).members());
                        else out.add(new ResourceLocation(id));
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out;
    }
}
