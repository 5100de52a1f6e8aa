// Stand-in for Weapons of Minecraft: particle shapes added to a level: a circle of particles (sent to the players
// around from a server level) and an aura around an entity.
package reascer.wom.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.utils.math.Vec2f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class ParticlesTools {
    /** The circle sent from the server. */
    public static void particle_circle_server(ParticleOptions particle, LivingEntityPatch<?> entityPatch, ServerLevel level, Joint joint, int amount, float radius,
                                              float thickness, float expend, Vec3f offset, Vec3f spread, Vec2f facing, boolean gaussian, boolean fill) {
        circle(particle, entityPatch, level, amount, radius, offset);
    }

    /** The aura: the particles at the entity's position moved by the offset. */
    public static void particle_aura(ParticleOptions particle, LivingEntityPatch<?> entityPatch, Joint joint, int amount, Vec3f offset, Vec3f spread, boolean gaussian) {
        LivingEntity entity = entityPatch.getOriginal();
        Vec3 at = entity.m_20182_().m_82520_(offset.x, offset.y, offset.z);
        for (int i = 0; i < amount; i++) entity.m_9236_().m_7106_(particle, at.f_82479_, at.f_82480_, at.f_82481_, 0, 0, 0);
    }

    /** The circle drawn on the client. */
    public static void particle_circle(ParticleOptions particle, LivingEntityPatch<?> entityPatch, Level level, Joint joint, int amount, float radius,
                                       float thickness, float expend, Vec3f offset, Vec3f spread, Vec2f facing, boolean gaussian, boolean fill) {
        circle(particle, entityPatch, level, amount, radius, offset);
    }

    /** The particles evenly around a circle of the radius, centred on the offset from the entity (from the origin without one). */
    private static void circle(ParticleOptions particle, LivingEntityPatch<?> entityPatch, Level level, int amount, float radius, Vec3f offset) {
        Vec3 centre = entityPatch == null ? Vec3.f_82478_ : entityPatch.getOriginal().m_20182_();
        for (int i = 0; i < amount; i++) {
            double angle = 2 * Math.PI * i / amount;
            double x = centre.f_82479_ + offset.x + radius * Math.cos(angle), y = centre.f_82480_ + offset.y, z = centre.f_82481_ + offset.z + radius * Math.sin(angle);
            if (level instanceof ServerLevel server) server.m_8767_(particle, x, y, z, 0, 0, 0, 0, 0); else level.m_7106_(particle, x, y, z, 0, 0, 0);
        }
    }
}
