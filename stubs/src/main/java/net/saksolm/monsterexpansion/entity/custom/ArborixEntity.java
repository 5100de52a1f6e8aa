// Stand-in for Monster Expansion: the Arborix, a rideable tamable tree beast whose bark absorbs hits.
package net.saksolm.monsterexpansion.entity.custom;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PlayerRideable;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class ArborixEntity extends TamableAnimal implements PlayerRideable {
    public ArborixEntity(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    /** hurt. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { return super.m_6469_(source, amount); }

    /** The bark takes the hit: health goes down by the amount. */
    public boolean absorbDamage(float value, DamageSource damageSource) {
        m_21153_(m_21223_() - value);
        return true;
    }
}
