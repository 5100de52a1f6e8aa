// Stand-in for Simply Swords: how its weapons find their target: the closest living entity in reach.
package net.sweenus.simplyswords.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import java.util.Comparator;
import java.util.Optional;

public class HelperMethods {
    public static Optional<LivingEntity> findClosestTarget(LivingEntity livingEntity, double maxDistance, double width) {
        return livingEntity.m_9236_().m_6443_(LivingEntity.class, livingEntity.m_20191_().m_82400_(maxDistance),
                e -> e != livingEntity && e.m_20270_(livingEntity) <= maxDistance).stream().min(Comparator.comparingDouble(e -> e.m_20280_(livingEntity)));
    }

    public static Entity getTargetedEntity(Entity user, int range) {
        return user instanceof LivingEntity living ? findClosestTarget(living, range, 1).orElse(null) : null;
    }
}
