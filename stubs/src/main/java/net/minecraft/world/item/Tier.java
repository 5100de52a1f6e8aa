// Stand-in for Minecraft (host): a tool tier: its uses and attack damage bonus.
package net.minecraft.world.item;

public interface Tier {
    /** getUses. */
    int m_6609_();

    float m_6631_();
}
