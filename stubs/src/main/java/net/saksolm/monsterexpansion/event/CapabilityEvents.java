// Stand-in for Monster Expansion (client): its tooltip handler: a line added to each weapon's tooltip.
package net.saksolm.monsterexpansion.event;

import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "monsterexpansion", value = Dist.CLIENT)
public class CapabilityEvents {
    @SubscribeEvent
    public static void onWeaponTooltip(ItemTooltipEvent event) {
        event.getToolTip().add(Component.m_237115_("tooltip.monsterexpansion.weapon"));
    }
}
