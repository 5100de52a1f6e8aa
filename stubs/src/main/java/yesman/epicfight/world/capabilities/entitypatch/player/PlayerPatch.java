// Stand-in for Epic Fight: the patch of a player: its skills and skill slots, stamina (15 at most, back after a wait) and the tick of its last action.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.skill.CapabilitySkill;

import java.util.HashMap;
import java.util.Map;

public abstract class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    protected final CapabilitySkill skillCapability = new CapabilitySkill(this);
    private final Map<SkillSlot, SkillContainer> slots = new HashMap<>();
    private float stamina = 15.0F;
    private int lastActionTick;
    /** Ticks left before stamina comes back. */
    protected int staminaRegenAwaitTicks;

    public CapabilitySkill getSkillCapability() { return skillCapability; }

    /** The container of a skill slot. */
    public SkillContainer getSkill(SkillSlot slot) { return slots.computeIfAbsent(slot, s -> new SkillContainer(this)); }

    public float getMaxStamina() { return 15.0F; }

    public float getStamina() { return stamina; }

    public void setStamina(float value) { stamina = Math.max(0, Math.min(value, getMaxStamina())); }

    public void resetActionTick() { lastActionTick = original.f_19797_; }

    /** Host side: how many ticks stamina waits before it comes back. */
    public int getStaminaRegenAwaitTicks() { return staminaRegenAwaitTicks; }

    public void setStaminaRegenAwaitTicks(int ticks) { staminaRegenAwaitTicks = ticks; }

    /** One server tick: the wait counts down; once it is over, stamina comes back a point a tick. */
    public void serverTick(LivingEvent.LivingTickEvent event) {
        int waitLeft = staminaRegenAwaitTicks - 1;
        staminaRegenAwaitTicks = waitLeft;
        if (staminaRegenAwaitTicks <= 0) setStamina(stamina + 1.0F);
    }
}
