// Stand-in for Epic Fight: a hit particle type: where it shows and its argument, both worked out from the caster and its target.
package yesman.epicfight.particle;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3d;

import java.util.function.BiFunction;

public class HitParticleType extends SimpleParticleType {
    /** One block from the caster's eyes toward the target's eyes. */
    public static final BiFunction<Entity, Entity, Vector3d> FRONT_OF_EYES = (caster, target) -> {
        Vec3 eyes = caster.m_146892_();
        Vec3 front = eyes.m_82549_(target.m_146892_().m_82546_(eyes).m_82541_());
        return new Vector3d(front.f_82479_, front.f_82480_, front.f_82481_);
    };
    public static final BiFunction<Entity, Entity, Vector3d> RANDOM_WITHIN_BOUNDING_BOX = (caster, target) -> {
        AABB box = target.m_20191_();
        RandomSource random = target.m_9236_().m_213780_();
        return new Vector3d(box.f_82288_ + random.m_188500_() * (box.f_82291_ - box.f_82288_), box.f_82289_ + random.m_188500_() * (box.f_82292_ - box.f_82289_),
                box.f_82290_ + random.m_188500_() * (box.f_82293_ - box.f_82290_));
    };
    public static final BiFunction<Entity, Entity, Vector3d> ZERO = (caster, target) -> new Vector3d();

    public final BiFunction<Entity, Entity, Vector3d> positionProvider;
    public final BiFunction<Entity, Entity, Vector3d> argumentProvider;

    public HitParticleType(boolean overrideLimiter, BiFunction<Entity, Entity, Vector3d> positionProvider, BiFunction<Entity, Entity, Vector3d> argumentProvider) {
        super(overrideLimiter);
        this.positionProvider = positionProvider;
        this.argumentProvider = argumentProvider;
    }

    /** Sends this particle to the level's players at the given place, the argument as its motion. */
    public void spawnParticleWithArgument(ServerLevel level, BiFunction<Entity, Entity, Vector3d> position,
                                          BiFunction<Entity, Entity, Vector3d> argument, Entity caster, Entity target) {
        Vector3d at = position.apply(caster, target);
        Vector3d arg = argument.apply(caster, target);
        level.m_8767_(this, at.x, at.y, at.z, 0, arg.x, arg.y, arg.z, 1.0);
    }
}
