// Stand-in for Simply Swords: how its weapons find their target: the closest entity in reach.
package net.sweenus.simplyswords.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import java.util.Comparator;
import java.util.Optional;

public class HelperMethods {
    public static Optional<LivingEntity> findClosestTarget(LivingEntity livingEntity, double maxDistance, double width) {
        return closest(livingEntity, maxDistance, LivingEntity.class);
    }

    public static Entity getTargetedEntity(Entity user, int range) {
        return closest(user, range, Entity.class).orElse(null);
    }

    private static <T extends Entity> Optional<T> closest(Entity user, double range, Class<T> type) {
        return user.m_9236_().m_6443_(type, user.m_20191_().m_82400_(range), e -> e != user && e.m_20270_(user) <= range).stream()
                .min(Comparator.comparingDouble(e -> e.m_20280_(user)));
    }
}
