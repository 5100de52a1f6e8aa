// Stand-in for Minecraft (host): an animal a player tames by using it.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.AnimalTameEvent;

import java.util.UUID;

public class TamableAnimal extends Animal {
    private boolean tame;
    private UUID owner;

    public TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /** mobInteract: an untamed one is tamed by the player, unless Forge's tame event is cancelled (the species' taming food and chance are left out). */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (tame || m_9236_().m_5776_()) return super.m_6071_(player, hand);
        if (!MinecraftForge.EVENT_BUS.post(new AnimalTameEvent(this, player))) m_21828_(player);
        return InteractionResult.SUCCESS;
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
