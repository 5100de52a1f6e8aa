/*
 * Special crafting recipe that turns an Items.f_42517_ stack plus one of nine Alt weapons into a
 * Magic Core and hands the weapon back. matches accepts a grid whose only two filled slots hold
 * those items. assemble always yields one Magic Core. getRemainingItems leaves the Items.f_42517_
 * slot empty and puts a one-count stack derived from the weapon in its slot. The m_-named
 * overrides forward to these methods after casting the container to CraftingContainer.
 */
package com.example.womalt.recipe;

import com.example.womalt.registry.ModItems;
import com.example.womalt.registry.ModRecipes;

import java.util.Set;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * VALID_CATALYSTS is built with Set.of, which rejects duplicate entries. Its nine .get() calls run
 * once, when the class is first initialized.
 */
public class MagicCoreRecipe extends CustomRecipe {

    // 定义允许参与制作的 9 种武器名单
    private static final Set<Item> VALID_CATALYSTS = Set.of(
            ModItems.AGONY_ALT.get(),
            ModItems.HERRSCHER_ALT.get(),
            ModItems.GESETZ_ALT.get(),
            ModItems.ANTITHEUS_ALT.get(),
                ModItems.TORMENTED_MIND_ALT.get(),
                ModItems.MOONLESS_ALT.get(),
                ModItems.SATSUJIN_ALT.get(),
                ModItems.RUINE_ALT.get(),
                ModItems.ENDER_BLASTER_ALT.get()
    );

    public MagicCoreRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    // --- 1. 别名映射 ---
    public boolean m_5818_(Container container, net.minecraft.world.level.Level level) { return matches((CraftingContainer) container, level); }
    public ItemStack m_5874_(Container container, RegistryAccess access) { return assemble((CraftingContainer) container, access); }
    public NonNullList m_7457_(Container container) { return getRemainingItems((CraftingContainer) container); }
    /**
     * Any grid with at least two slots fits: 1x2 gives 2 and is accepted, while 1x1 gives 1 and is
     * not.
     */
    public boolean m_8004_(int width, int height) { return width * height >= 2; }
    public RecipeSerializer<?> m_7707_() { return ModRecipes.MAGIC_CORE_SERIALIZER.get(); }

    // --- 2. 核心逻辑 ---

    public boolean matches(CraftingContainer container, net.minecraft.world.level.Level level) {
        boolean hasBook = false;
        boolean hasAlt = false;
        int items = 0;

        for(int i = 0; i < container.m_6643_(); ++i) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                // items counts filled slots, not item totals, so one slot holding several
                // Items.f_42517_ still counts once.
                items++;
                if (stack.m_150930_(Items.f_42517_)) {
                    hasBook = true;
                } else if (VALID_CATALYSTS.contains(stack.m_41720_())) {
                    hasAlt = true;
                }
            }
        }
        // Two filled slots of the same kind fail. Two catalysts leave hasBook false, two
        // Items.f_42517_ stacks leave hasAlt false, and a third filled slot makes items 3.
        return items == 2 && hasBook && hasAlt;
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess access) {
        return new ItemStack(ModItems.MAGIC_CORE.get());
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        NonNullList<ItemStack> remainder = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for(int i = 0; i < remainder.size(); ++i) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                if (stack.m_150930_(Items.f_42517_)) {
                    // 书被消耗
                    remainder.set(i, ItemStack.f_41583_);
                } else if (VALID_CATALYSTS.contains(stack.m_41720_())) {
                    // Alt 武器：返还一个
                    ItemStack altCopy = stack.m_41777_();
                    // Whatever the slot's count, the weapon stack handed back has count 1.
                    altCopy.m_41764_(1);
                    remainder.set(i, altCopy);
                }
            }
        }
        return remainder;
    }
}
