// Stand-in for Minecraft (host): a pillager, who spawns with a crossbow.
package net.minecraft.world.entity.monster;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Extends Mob directly, unlike Minecraft, where Pillager extends AbstractIllager.
 */
public class Pillager extends Mob {
    public Pillager(EntityType<? extends Mob> type, Level level) { super(type, level); }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) { m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42717_)); }
}
