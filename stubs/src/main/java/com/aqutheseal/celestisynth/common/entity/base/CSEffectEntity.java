// Stand-in for Celestisynth: a visual effect shown at its owner, offset, turned about X and Z.
package com.aqutheseal.celestisynth.common.entity.base;

import com.aqutheseal.celestisynth.common.registry.CSEntityTypes;
import com.aqutheseal.celestisynth.common.registry.CSVisualTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CSEffectEntity extends Entity {
    private final CSVisualTypes.CSVisualType visualType;
    private float rotationX;
    private float rotationZ;

    private CSEffectEntity(Player owner, CSVisualTypes.CSVisualType visualType) {
        super(CSEntityTypes.CS_EFFECT.get(), owner.m_9236_());
        this.visualType = visualType;
    }

    /** A new effect of the type at the owner's position plus the offset (following the entity given, if any), not yet added. */
    public static CSEffectEntity getEffectInstance(Player owner, Entity toFollow, CSVisualTypes.CSVisualType type, double xOffset, double yOffset, double zOffset) {
        CSEffectEntity effect = new CSEffectEntity(owner, type);
        effect.m_20219_(owner.m_20182_().m_82520_(xOffset, yOffset, zOffset));
        return effect;
    }

    public CSVisualTypes.CSVisualType getVisualType() { return visualType; }

    public void setRotationX(float value) { rotationX = value; }

    public void setRotationZ(float value) { rotationZ = value; }

    public float getRotationZ() { return rotationZ; }
}
