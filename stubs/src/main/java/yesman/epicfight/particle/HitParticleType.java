// Stand-in for Epic Fight: a particle type spawned at a place and with an argument, both worked out from the caster and its target.
package yesman.epicfight.particle;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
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
    public static final BiFunction<Entity, Entity, Vector3d> ZERO = (caster, target) -> new Vector3d();

    public HitParticleType(boolean overrideLimiter) {
        super(overrideLimiter);
    }

    /** Adds this particle to the level at the given place, the argument as its motion. */
    public void spawnParticleWithArgument(ServerLevel level, BiFunction<Entity, Entity, Vector3d> position,
                                          BiFunction<Entity, Entity, Vector3d> argument, Entity caster, Entity target) {
        Vector3d at = position.apply(caster, target);
        Vector3d arg = argument.apply(caster, target);
        level.m_7106_(this, at.x, at.y, at.z, arg.x, arg.y, arg.z);
    }
}
