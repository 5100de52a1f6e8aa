// Stand-in for Minecraft (host): a mob: the equipment it spawns with, its despawn check.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /** populateDefaultEquipmentSlots: a plain mob spawns with nothing. */
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {}

    /** checkDespawn: Forge is asked whether the mob may despawn (this host despawns none). */
    @Override
    public void m_6043_() { MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.AllowDespawn(this)); }
}
