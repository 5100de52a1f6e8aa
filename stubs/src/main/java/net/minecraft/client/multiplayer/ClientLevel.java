// Stand-in for Minecraft (host): the client's copy of a level, with the client's scoreboard: its particles go to the particle engine.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final net.minecraft.world.scores.Scoreboard scoreboard = new net.minecraft.world.scores.Scoreboard();

    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    /** getScoreboard. */
    @Override
    public net.minecraft.world.scores.Scoreboard m_6188_() { return scoreboard; }

    /** addParticle: kept, and made by the particle engine. */
    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        super.m_7106_(particle, x, y, z, dx, dy, dz);
        Minecraft.m_91087_().f_91061_.m_107370_(particle, x, y, z, dx, dy, dz);
    }

    /** Host side: particles the server sent: with a count of 0 one, moving by the speed times the spread; else that many, each
     * spread around the place by a gaussian times the spread and moving by a gaussian times the speed. */
    public void showParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (count == 0) m_7106_(particle, x, y, z, speed * dx, speed * dy, speed * dz);
        for (int i = 0; i < count; i++) {
            m_7106_(particle, x + f_46441_.m_188583_() * dx, y + f_46441_.m_188583_() * dy, z + f_46441_.m_188583_() * dz,
                    f_46441_.m_188583_() * speed, f_46441_.m_188583_() * speed, f_46441_.m_188583_() * speed);
        }
    }

    /** Host side: the client's copy of a server entity joins this level, with its id, UUID and synched data, where it is. */
    public <T extends Entity> T addCopy(T copy, Entity entity) {
        copy.m_20234_(entity.m_19879_());
        copy.m_20084_(entity.m_20148_());
        copy.syncFrom(entity);
        copy.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
        m_7967_(copy);
        return copy;
    }
}
