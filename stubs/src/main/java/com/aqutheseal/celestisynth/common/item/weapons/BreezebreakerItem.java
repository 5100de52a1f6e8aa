// Stand-in for Celestisynth: Breezebreaker, held up as a shield while in use; its galestorm is tried before its whirlwind.
package com.aqutheseal.celestisynth.common.item.weapons;

import com.aqutheseal.celestisynth.common.attack.CSAttack;
import com.aqutheseal.celestisynth.common.attack.breezebreaker.BreezebreakerGalestormAttack;
import com.aqutheseal.celestisynth.common.attack.breezebreaker.BreezebreakerWhirlwindAttack;
import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

import java.util.List;

public class BreezebreakerItem extends SkilledSwordItem {
    public BreezebreakerItem(Properties properties) { super(properties); }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BLOCK; }

    @Override
    public List<CSAttack> getPossibleAttacks(Player player) { return List.of(new BreezebreakerGalestormAttack(player), new BreezebreakerWhirlwindAttack(player)); }
}
