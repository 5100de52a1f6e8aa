// Stand-in for Mythical Weaponry: Mjolnir, whose tooltip tells its abilities.
package net.jsstuff.mythical_weaponry.item.custom;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import java.util.List;

public class MjolnirItem extends Item {
    public MjolnirItem(Properties properties) { super(properties); }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.mythical_weaponry.mjolnir"));
    }
}
