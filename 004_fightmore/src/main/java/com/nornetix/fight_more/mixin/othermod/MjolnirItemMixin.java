/*
 * Overwrites a tooltip method of MjolnirItem so that it appends a fixed set of Chinese text lines.
 * The stack, world and flag arguments are ignored, so every stack shows the same text.
 */
package com.nornetix.fight_more.mixin.othermod;

import java.util.List;

import javax.annotation.Nullable;

import net.jsstuff.mythical_weaponry.item.custom.MjolnirItem;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(MjolnirItem.class)
public class MjolnirItemMixin {

    /**
     * @reason Change the content shown on the tooltip.
     */
    @Overwrite
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // Lines are appended in order: a blue headline, then three gold action names, each with a
        // bold dark-aqua key hint and followed by a blue description line.
        tooltip.add(Component.m_237113_("成为雷霆之神！").m_130940_(ChatFormatting.BLUE));
        // The name and its key hint go into the list as one entry, and each part keeps its own
        // formatting.
        tooltip.add(Component.m_237113_("掷锤").m_130940_(ChatFormatting.GOLD).m_7220_
                (Component.m_237113_(" | [右键]").m_130944_(ChatFormatting.BOLD,ChatFormatting.DARK_AQUA)));
        tooltip.add(Component.m_237113_(" 将雷神之锤掷向空中。").m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237113_("唤锤").m_130940_(ChatFormatting.GOLD).m_7220_
                (Component.m_237113_(" | [右键]").m_130944_(ChatFormatting.BOLD,ChatFormatting.DARK_AQUA)));
        tooltip.add(Component.m_237113_(" 在雷神之锤被掷出后将其召回。").m_130940_(ChatFormatting.BLUE));
        // The third action's hint names Shift plus right click, which sets it apart from the two
        // plain right-click actions above.
        tooltip.add(Component.m_237113_("托尔之力").m_130940_(ChatFormatting.GOLD).m_7220_
                (Component.m_237113_(" | [Shift + 右键]").m_130944_(ChatFormatting.BOLD,ChatFormatting.DARK_AQUA)));
        tooltip.add(Component.m_237113_(" 在你视线所指处召唤一道闪电。").m_130940_(ChatFormatting.BLUE));
    }
}
