// Stand-in for Epic Fight: the patch of a player: its skills and skill slots (the weapon's innate skill follows the
// held weapon, see EntityEvents), stamina (15 at most, back after a wait, as after an action, at the player's stamina
// regeneration) and its mode (Epic Fight or vanilla).
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.skill.CapabilitySkill;
import yesman.epicfight.world.entity.ai.attributes.EpicFightAttributes;

public abstract class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    protected final CapabilitySkill skillCapability = new CapabilitySkill(this);
    private float stamina = 15.0F;
    /** Ticks left before stamina comes back. */
    protected int staminaRegenAwaitTicks;
    private boolean epicFightMode = true;
    private final yesman.epicfight.world.entity.eventlistener.PlayerEventListener eventListener = new yesman.epicfight.world.entity.eventlistener.PlayerEventListener();

    public yesman.epicfight.world.entity.eventlistener.PlayerEventListener getEventListener() { return eventListener; }

    public CapabilitySkill getSkillCapability() { return skillCapability; }

    public SkillContainer getSkill(SkillSlot slot) { return skillCapability.getSkillContainerFor(slot); }

    public float getMaxStamina() { return 15.0F; }

    public float getStamina() { return stamina; }

    public boolean hasStamina(float amount) { return stamina >= amount; }

    public void setStamina(float value) { stamina = Math.max(0, Math.min(value, getMaxStamina())); }

    /** The container of the skill, or null when the player does not have it. */
    public SkillContainer getSkill(Skill skill) { return skillCapability.getSkillContainer(skill); }

    public ItemStack getValidItemInHand(InteractionHand hand) { return original.m_21120_(hand); }

    public boolean isEpicFightMode() { return epicFightMode; }

    public void toggleMode() { epicFightMode = !epicFightMode; }

    /** After an action stamina waits 30 ticks before it comes back. */
    public void resetActionTick() { staminaRegenAwaitTicks = 30; }

    /** Host side: how many ticks stamina waits before it comes back. */
    public int getStaminaRegenAwaitTicks() { return staminaRegenAwaitTicks; }

    public void setStaminaRegenAwaitTicks(int ticks) { staminaRegenAwaitTicks = ticks; }

    /** One server tick: the wait counts down; once it is over, stamina comes back by the player's STAMINA_REGEN a tick. */
    public void serverTick(LivingEvent.LivingTickEvent event) {
        int waitLeft = staminaRegenAwaitTicks - 1;
        staminaRegenAwaitTicks = waitLeft;
        if (staminaRegenAwaitTicks <= 0) setStamina(stamina + (float) original.m_21133_(EpicFightAttributes.STAMINA_REGEN));
    }

    /** Every skill's tick, then the animation's. */
    @Override
    public void tick() {
        for (SkillContainer container : skillCapability.skillContainers) {
            if (container.getSkill() != null) container.getSkill().updateContainer(container);
        }
        super.tick();
    }
}
