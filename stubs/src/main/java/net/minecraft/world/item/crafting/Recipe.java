// Stand-in for Minecraft (host): a recipe over the slots of a container.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    /** matches. */
    boolean m_5818_(Container container, Level level);

    /** assemble. */
    ItemStack m_5874_(Container container, RegistryAccess access);

    /** getRemainingItems: by default every slot is used up. */
    default NonNullList<ItemStack> m_7457_(Container container) {
        return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
    }

    /** canCraftInDimensions. */
    boolean m_8004_(int width, int height);

    /** getId. */
    ResourceLocation m_6423_();

    /** getSerializer. */
    RecipeSerializer<?> m_7707_();

    /** getType. */
    RecipeType<?> m_6671_();
}
