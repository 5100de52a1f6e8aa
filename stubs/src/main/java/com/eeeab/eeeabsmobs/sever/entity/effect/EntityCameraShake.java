// Stand-in for EEEAB's Mobs: a camera shake felt near its position.
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityCameraShake extends Entity {
    public final float radius, magnitude;

    public EntityCameraShake(Level level, Vec3 pos, float radius, float magnitude, int duration, int fadeDuration) {
        super(EntityInit.CAMERA_SHAKE, level);
        this.radius = radius;
        this.magnitude = magnitude;
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** Adds a shake to the level (on the server only). */
    public static void cameraShake(Level level, Vec3 pos, float radius, float magnitude, int duration, int fadeDuration) {
        if (!level.f_46443_) level.m_7967_(new EntityCameraShake(level, pos, radius, magnitude, duration, fadeDuration));
    }
}
