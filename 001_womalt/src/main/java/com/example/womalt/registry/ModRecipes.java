/*
 * Registers the serializer for the magic core crafting recipe as womalt:magic_core_recipe. The
 * serializer builds each MagicCoreRecipe from only its id and category, so the matching and the
 * result come from MagicCoreRecipe itself.
 */
package com.example.womalt.registry;

import com.example.womalt.recipe.MagicCoreRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "womalt");

    /**
     * A recipe JSON must name womalt:magic_core_recipe as its type for a MagicCoreRecipe to be
     * created.
     */
    public static final RegistryObject<SimpleCraftingRecipeSerializer<MagicCoreRecipe>> MAGIC_CORE_SERIALIZER =
            RECIPE_SERIALIZERS.register("magic_core_recipe", () -> new SimpleCraftingRecipeSerializer<>((id, category) -> new MagicCoreRecipe(id, category)));

    public static void register(IEventBus eventBus) {
        RECIPE_SERIALIZERS.register(eventBus);
    }
}
