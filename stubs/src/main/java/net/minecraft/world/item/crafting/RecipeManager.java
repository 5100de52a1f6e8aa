// Stand-in for Minecraft (host): the recipes of the data packs, read from data/<namespace>/recipes/*.json
// through the serializer their "type" names.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    /** Host side: reads the recipes, by id; a file whose type has no serializer here (vanilla kinds this host lacks) is left out. */
    public void load(Map<ResourceLocation, Path> files) {
        files.forEach((id, file) -> {
            try {
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                RecipeSerializer<?> serializer = BuiltInRegistries.f_256769_.m_7745_(new ResourceLocation(json.get("type").getAsString()));
                if (serializer != null) recipes.put(id, serializer.m_6729_(id, json));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** getRecipeFor: the first recipe of the type that matches the container. */
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return recipes.values().stream().filter(r -> r.m_6671_() == type && r.m_5818_(container, level)).map(r -> (T) r).findFirst();
    }
}
