// Stand-in for L_Ender's Cataclysm: the Leviathan's tidal tentacle: it reaches for its target and strikes it.
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import java.util.UUID;

public class Tidal_Tentacle_Entity extends Entity {
    private UUID creator;
    private int fromId;
    private int toId;

    public Tidal_Tentacle_Entity(EntityType<?> type, Level level) { super(type, level); }

    public void setCreatorEntityUUID(UUID creator) { this.creator = creator; }

    public void setFromEntityID(int id) { fromId = id; }

    public void setToEntityID(int id) { toId = id; }

    /** Moves a block a tick towards the target; within 1.5 blocks it hits for 6 from its creator and is gone. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        Entity target = m_9236_().m_6815_(toId);
        if (target == null || !target.m_6084_()) {
            m_146870_();
            return;
        }
        Vec3 to = target.m_20182_().m_82546_(m_20182_());
        if (to.m_82553_() <= 1.5D) {
            Entity owner = ((ServerLevel) m_9236_()).m_8791_(creator);
            target.m_6469_(m_9236_().m_269111_().m_269333_(owner instanceof LivingEntity living ? living : null), 6.0F);
            m_146870_();
        } else {
            Vec3 next = m_20182_().m_82549_(to.m_82541_());
            m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
        }
    }
}
