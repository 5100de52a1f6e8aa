// Stand-in for Minecraft (host): a projectile: its owner, and its motion when shot.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    private Entity owner;

    public Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner. */
    public void m_5602_(Entity owner) { this.owner = owner; }

    /** getOwner. */
    public Entity m_19749_() { return owner; }

    /** shoot: motion along the direction at the velocity (no spread here). */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(velocity));
    }

    /** shootFromRotation: shot the way the rotation faces. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float f = 0.017453292F;
        double x = -Math.sin(yRot * f) * Math.cos(xRot * f);
        double y = -Math.sin((xRot + roll) * f);
        double z = Math.cos(yRot * f) * Math.cos(xRot * f);
        m_6686_(x, y, z, velocity, inaccuracy);
        m_20256_(m_20184_().m_82549_(shooter.m_20184_()));
    }
}
