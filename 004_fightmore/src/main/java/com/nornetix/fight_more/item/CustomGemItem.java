/*
 * Builds the hover text for a gem item whose two description lines come from a per-instance key.
 * m_7373_ appends five lines in a fixed order: a yellow general heading, a gold prompt showing the
 * third Invincible key binding, the first key-specific description, a gold prompt showing the
 * fourth key binding, and the second key-specific description.
 */
package com.nornetix.fight_more.item;

import com.p1nero.invincible.client.InvincibleKeyMappings;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CustomGemItem extends Item {
    /**
     * Middle segment of the two translation keys built in m_7373_. For example, "fire" gives
     * "tooltip.fight_more.fire.desc1" and "tooltip.fight_more.fire.desc2". The value is not
     * checked.
     */
    private final String tooltipKey;

    public CustomGemItem(Properties properties, String tooltipKey) {
        super(properties);
        this.tooltipKey = tooltipKey;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.fight_more.gemanv")
                .m_130940_(ChatFormatting.YELLOW));
        // The key binding's display component is passed as the single format argument of the
        // prompt translation.
        pTooltipComponents.add(Component.m_237110_("tooltip.fight_more.key3_prompt",
                        new Object[]{InvincibleKeyMappings.getTranslatableKey3()})
                .m_130940_(ChatFormatting.GOLD));
        
        pTooltipComponents.add(Component.m_237115_("tooltip.fight_more." + tooltipKey + ".desc1")
                .m_130940_(ChatFormatting.DARK_GREEN));
        
        pTooltipComponents.add(Component.m_237110_("tooltip.fight_more.key4_prompt",
                        new Object[]{InvincibleKeyMappings.getTranslatableKey4()})
                .m_130940_(ChatFormatting.GOLD));
        pTooltipComponents.add(Component.m_237115_("tooltip.fight_more." + tooltipKey + ".desc2")
                .m_130940_(ChatFormatting.DARK_GREEN));
    }
}
