// Stand-in for Epic Fight: a player's patch: stamina (15 at most) and the tick of its last action.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.entity.player.Player;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private float stamina = 15.0F;
    private int lastActionTick;

    public PlayerPatch(T original) { super(original); }

    public float getMaxStamina() { return 15.0F; }

    public float getStamina() { return stamina; }

    public void setStamina(float value) { stamina = Math.max(0, Math.min(value, getMaxStamina())); }

    public void resetActionTick() { lastActionTick = original.f_19797_; }
}
