// Stand-in for Minecraft (host): an animal a player can tame.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import java.util.UUID;

public class TamableAnimal extends Animal {
    private boolean tame;
    private UUID owner;

    public TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /** isTame. */
    public boolean m_21824_() { return tame; }

    /** setTame. */
    public void m_7105_(boolean tame) { this.tame = tame; }

    /** tame: by the player, who owns it. */
    public void m_21828_(Player player) {
        tame = true;
        owner = player.m_20148_();
    }

    /** getOwnerUUID. */
    public UUID m_21805_() { return owner; }
}
