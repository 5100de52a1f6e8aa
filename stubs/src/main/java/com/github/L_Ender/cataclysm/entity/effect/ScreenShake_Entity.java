// Stand-in for L_Ender's Cataclysm: a screen shake felt near its position.
package com.github.L_Ender.cataclysm.entity.effect;

import com.github.L_Ender.cataclysm.init.ModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ScreenShake_Entity extends Entity {
    public final float radius, magnitude;

    public ScreenShake_Entity(Level level, Vec3 pos, float radius, float magnitude, int duration, int fadeDuration) {
        super(ModEntities.SCREEN_SHAKE.get(), level);
        this.radius = radius;
        this.magnitude = magnitude;
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** Adds a shake to the level (on the server only). */
    public static void ScreenShake(Level level, Vec3 pos, float radius, float magnitude, int duration, int fadeDuration) {
        if (!level.f_46443_) level.m_7967_(new ScreenShake_Entity(level, pos, radius, magnitude, duration, fadeDuration));
    }
}
