/*
 * A data-generation recipe source that writes one smithing transform recipe per alternate weapon,
 * each turning a weapon from the WOM mod into its counterpart from ModItems. The build method only
 * lists the nine pairs. buildAltWeaponSmithing fixes the template and addition items, the combat
 * category, the unlock criterion and the recipe id, so the recipes differ only in base, result and
 * name.
 */
package com.example.womalt.datagen;

import com.example.womalt.registry.ModItems;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

import reascer.wom.world.item.WOMItems;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {

    public ModRecipeProvider(PackOutput pOutput) {
        super(pOutput);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> recipes) {

        buildAltWeaponSmithing(recipes, WOMItems.AGONY.get(), ModItems.AGONY_ALT.get(), "agony");
        buildAltWeaponSmithing(recipes, WOMItems.HERRSCHER.get(), ModItems.HERRSCHER_ALT.get(), "herrscher");
        buildAltWeaponSmithing(recipes, WOMItems.GESETZ.get(), ModItems.GESETZ_ALT.get(), "gesetz");
        buildAltWeaponSmithing(recipes, WOMItems.ANTITHEUS.get(), ModItems.ANTITHEUS_ALT.get(), "antitheus");
        buildAltWeaponSmithing(recipes, WOMItems.TORMENTED_MIND.get(), ModItems.TORMENTED_MIND_ALT.get(), "tormented_mind");
        buildAltWeaponSmithing(recipes, WOMItems.MOONLESS.get(), ModItems.MOONLESS_ALT.get(), "moonless");
        buildAltWeaponSmithing(recipes, WOMItems.SATSUJIN.get(), ModItems.SATSUJIN_ALT.get(), "satsujin");
        buildAltWeaponSmithing(recipes, WOMItems.RUINE.get(), ModItems.RUINE_ALT.get(), "ruine");
        buildAltWeaponSmithing(recipes, WOMItems.ENDER_BLASTER.get(), ModItems.ENDER_BLASTER_ALT.get(), "ender_blaster");
    }

    /**
     * The id and the criterion are built from name: "agony" yields the recipe
     * womalt:agony_alt_smithing, unlocked by has_agony. Names must therefore stay unique across
     * calls, or two recipes would be saved under the same id.
     */
    private void buildAltWeaponSmithing(Consumer<FinishedRecipe> recipes, Item inputWeapon, Item resultWeapon, String name) {
        SmithingTransformRecipeBuilder.m_266555_(
                Ingredient.m_43929_(Items.f_42779_), // Template
                Ingredient.m_43929_(inputWeapon),    // Base
                Ingredient.m_43929_(Items.f_42363_), // Addition
                RecipeCategory.COMBAT,
                resultWeapon
        ).m_266439_("has_" + name, m_125977_(inputWeapon))
                .m_266371_(recipes, new ResourceLocation("womalt", name + "_alt_smithing"));
    }
}
