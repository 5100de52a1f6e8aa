// Stand-in for Celestisynth: Breezebreaker, held up as a shield while in use.
package com.aqutheseal.celestisynth.common.item.weapons;

import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class BreezebreakerItem extends SkilledSwordItem {
    public BreezebreakerItem(Properties properties) { super(properties); }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BLOCK; }
}
