// Stand-in for Monster Expansion: the arborix, a rideable tamable tree beast: its variant and saddle read from saved
// data; its bark absorbs hits.
package net.saksolm.monsterexpansion.entity.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PlayerRideable;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.saksolm.monsterexpansion.entity.variant.ArborixVariant;

public class ArborixEntity extends TamableAnimal implements PlayerRideable {
    private ArborixVariant variant = ArborixVariant.getById(0);
    private boolean saddled;

    public ArborixEntity(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    @Override
    public void m_7378_(CompoundTag tag) {
        variant = ArborixVariant.getById(tag.m_128451_("Variant"));
        saddled = tag.m_128469_("SaddleItem").m_128461_("id").equals("minecraft:saddle");
    }

    public ArborixVariant getVariant() { return variant; }

    public boolean isSaddled() { return saddled; }

    /** hurt. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { return super.m_6469_(source, amount); }

    /** The bark takes the hit: health goes down by the amount. */
    public boolean absorbDamage(float value, DamageSource damageSource) {
        m_21153_(m_21223_() - value);
        return true;
    }
}
