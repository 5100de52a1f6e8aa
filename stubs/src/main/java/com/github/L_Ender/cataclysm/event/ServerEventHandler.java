// Stand-in for L_Ender's Cataclysm: its server event handlers: a Final Fractal hit adds 3% of the target's max health.
package com.github.L_Ender.cataclysm.event;

import com.github.L_Ender.cataclysm.init.ModItems;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ServerEventHandler {
    @SubscribeEvent
    public void onLivingDamage(LivingHurtEvent event) {
        if (event.getSource().m_7640_() instanceof LivingEntity attacker && attacker.m_21205_().m_150930_(ModItems.FINAL_FRACTAL.get())) {
            event.setAmount(event.getAmount() + event.getEntity().m_21233_() * 0.03F);
        }
    }
}
