// Stand-in for Epic Fight: the health bar over hurt entities.
package yesman.epicfight.client.gui;

import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class HealthBar {
    /** Drawn over a living entity that is hurt, other than this client's player. */
    public boolean shouldDraw(LivingEntity entity, LivingEntityPatch<?> entitypatch, LocalPlayerPatch playerpatch, float partialTicks) {
        return entity.m_6084_() && entity != playerpatch.getOriginal() && entity.m_21223_() < entity.m_21233_();
    }
}
