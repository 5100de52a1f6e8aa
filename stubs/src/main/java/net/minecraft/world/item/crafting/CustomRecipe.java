// Stand-in for Minecraft (host): a crafting recipe whose rules are code, not a pattern.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public abstract class CustomRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final CraftingBookCategory category;

    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
        this.id = id;
        this.category = category;
    }

    @Override
    public ResourceLocation m_6423_() { return id; }

    @Override
    public CraftingBookCategory m_245232_() { return category; }
}
