// Stand-in for Weapons of Minecraft: its weapons held in the main hand multiply the stamina regeneration by 2.
package reascer.wom.events;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import yesman.epicfight.world.entity.ai.attributes.EpicFightAttributes;

import java.util.UUID;

@Mod.EventBusSubscriber(modid = "wom")
public class WOMLivingEntityEvents {
    private static final UUID STAMINA = UUID.nameUUIDFromBytes("wom:stamina_regen".getBytes());

    @SubscribeEvent
    public static void itemAttributeModifiers(ItemAttributeModifierEvent event) {
        if (event.getSlotType() != EquipmentSlot.MAINHAND || !BuiltInRegistries.f_257033_.m_7981_(event.getItemStack().m_41720_()).m_135827_().equals("wom")) return;
        float multiplier = 2.0F;
        event.addModifier(EpicFightAttributes.STAMINA_REGEN, new AttributeModifier(STAMINA, "wom stamina", multiplier, AttributeModifier.Operation.MULTIPLY_TOTAL));
    }
}
