// Stand-in for Legendary Monsters: a soul blade falling from above after its delay.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.AnimatedEntity;

import net.miauczel.legendary_monsters.entity.ModEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class FallingSoulBladeEntity extends SoulBladeEntity {
    public FallingSoulBladeEntity(Level level, double x, double y, double z, float yRot, int delay, LivingEntity caster, float damage, boolean flag) {
        super(ModEntities.FALLING_SOUL_BLADE.get(), level, x, y, z, yRot, delay, caster, damage);
    }
}
