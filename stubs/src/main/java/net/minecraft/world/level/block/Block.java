// Stand-in for Minecraft (host): a block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class Block implements ItemLike {
    @Override
    public Item m_5456_() { return net.minecraft.world.item.Items.f_41852_; }
}
