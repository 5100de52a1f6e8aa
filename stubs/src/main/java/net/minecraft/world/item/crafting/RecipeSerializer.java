// Stand-in for Minecraft (host): reads a recipe of its type from its JSON file.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    /** fromJson. */
    T m_6729_(ResourceLocation id, JsonObject json);
}
