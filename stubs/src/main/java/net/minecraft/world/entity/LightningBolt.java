// Stand-in for Minecraft (host): a lightning bolt.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Never burns or hurts anything, unlike Minecraft's bolt.
 */
public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    /** setVisualOnly. */
    public void m_20874_(boolean visualOnly) { this.visualOnly = visualOnly; }

    public boolean isVisualOnly() { return visualOnly; }
}
