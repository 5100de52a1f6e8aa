// Stand-in for Whaleborne: the hullback, a whale of three parts in a row along x: its swim animation
// follows its speed; a hit wears the armour on its back by half the damage.
package com.fruityspikes.whaleborne.server.entities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.PartEntity;

public class HullbackEntity extends Mob {
    private final PartEntity<?>[] parts = {new PartEntity<>(this), new PartEntity<>(this), new PartEntity<>(this)};

    public HullbackEntity(EntityType<? extends Mob> type, Level level) { super(type, level); }

    @Override
    public void m_6034_(double x, double y, double z) {
        super.m_6034_(x, y, z);
        if (parts != null) for (int i = 0; i < parts.length; i++) parts[i].m_6034_(x + 2 * i, y, z);
    }

    public PartEntity<?>[] getParts() { return parts; }

    public float getAnimationSwimSpeed() { return 0.3F + (float) m_20184_().m_82553_(); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        ItemStack armor = m_6844_(EquipmentSlot.CHEST);
        int worn = armor.m_41773_();
        int armorDamage = (int) Math.ceil(amount / 2);
        if (!armor.m_41619_()) armor.m_41721_(worn + armorDamage);
        return super.m_6469_(source, amount);
    }
}
