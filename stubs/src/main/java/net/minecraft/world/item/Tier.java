// Stand-in for Minecraft (host): a tool tier.
package net.minecraft.world.item;

public interface Tier {
    float m_6631_();
}
