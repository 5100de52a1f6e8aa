// Stand-in for Epic Fight: a player taking damage: the player's patch, the source and the amount. Attack is
// the hit as it lands (it may be parried), Hurt the hurt that follows.
package yesman.epicfight.world.entity.eventlistener;

import net.minecraft.world.damagesource.DamageSource;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class TakeDamageEvent {
    private final ServerPlayerPatch playerPatch;
    private final DamageSource damageSource;
    private final float amount;

    public TakeDamageEvent(ServerPlayerPatch playerPatch, DamageSource damageSource, float amount) {
        this.playerPatch = playerPatch;
        this.damageSource = damageSource;
        this.amount = amount;
    }

    public ServerPlayerPatch getPlayerPatch() { return playerPatch; }

    public DamageSource getDamageSource() { return damageSource; }

    public float getAmount() { return amount; }

    public static class Attack extends TakeDamageEvent {
        private boolean parried;

        public Attack(ServerPlayerPatch playerPatch, DamageSource damageSource, float amount) {
            super(playerPatch, damageSource, amount);
        }

        public void setParried(boolean parried) { this.parried = parried; }
    }

    public static class Hurt extends TakeDamageEvent {
        public Hurt(ServerPlayerPatch playerPatch, DamageSource damageSource, float amount) {
            super(playerPatch, damageSource, amount);
        }
    }
}
