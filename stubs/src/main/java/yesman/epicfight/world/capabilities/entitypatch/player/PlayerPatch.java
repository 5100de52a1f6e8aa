// Stand-in for Epic Fight: the patch of a player: its skills, stamina (15 at most) and the tick of its last action.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.entity.player.Player;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.skill.CapabilitySkill;

public abstract class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    protected final CapabilitySkill skillCapability = new CapabilitySkill(this);
    private float stamina = 15.0F;
    private int lastActionTick;
    private final java.util.Map<yesman.epicfight.skill.SkillSlot, yesman.epicfight.skill.SkillContainer> slots = new java.util.HashMap<>();
    private final yesman.epicfight.world.entity.eventlistener.PlayerEventListener eventListener = new yesman.epicfight.world.entity.eventlistener.PlayerEventListener();

    /** The container of the slot. */
    public yesman.epicfight.skill.SkillContainer getSkill(yesman.epicfight.skill.SkillSlot slot) {
        return slots.computeIfAbsent(slot, s -> new yesman.epicfight.skill.SkillContainer(this));
    }

    public yesman.epicfight.world.entity.eventlistener.PlayerEventListener getEventListener() { return eventListener; }

    public CapabilitySkill getSkillCapability() { return skillCapability; }

    public float getMaxStamina() { return 15.0F; }

    public float getStamina() { return stamina; }

    public void setStamina(float value) { stamina = Math.max(0, Math.min(value, getMaxStamina())); }

    public void resetActionTick() { lastActionTick = original.f_19797_; }
}
