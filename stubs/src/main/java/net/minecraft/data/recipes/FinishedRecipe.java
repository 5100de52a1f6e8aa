// Stand-in for Minecraft (data generation): a recipe ready to be written, with the advancement that unlocks it.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    /** serializeRecipe: the recipe file. */
    JsonObject m_125966_();

    /** getId. */
    ResourceLocation m_6445_();

    /** serializeAdvancement: the unlocking advancement file. */
    JsonObject m_5860_();

    /** getAdvancementId. */
    ResourceLocation m_6448_();
}
