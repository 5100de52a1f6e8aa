// Stand-in for Weapons of Minecraft: the Vengeful Parry guard skill: each hit that lands while its player guards (a weapon in
// use) counts toward the guard's hurt count.
package reascer.wom.skill.guard;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener.EventType;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

import java.util.UUID;

public class VengefulParry extends GuardSkill {
    private static final UUID EVENT_UUID = UUID.fromString("5d3a6f0e-3c1b-4f7a-9b2e-8e4c1d7a0f61");

    public VengefulParry(GuardSkill.Builder builder) { super(builder); }

    @Override
    public void onInitiate(SkillContainer container) {
        super.onInitiate(container);
        container.getExecutor().getEventListener().addEventListener(EventType.TAKE_DAMAGE_EVENT_HURT, EVENT_UUID, event -> {
            CapabilityItem itemCapability = EpicFightCapabilities.getItemStackCapability(event.getPlayerPatch().getOriginal().m_21211_());
            if (!itemCapability.isEmpty()) guard(container, itemCapability, event, 1.0F, 1.0F, false);
        });
    }

    @Override
    public void onRemoved(SkillContainer container) {
        super.onRemoved(container);
        container.getExecutor().getEventListener().removeListener(EventType.TAKE_DAMAGE_EVENT_HURT, EVENT_UUID);
    }

    /**
     * Counts only the hurt time. Knockback, impact and advanced are ignored here, unlike Epic
     * Fight, whose guard uses them for the knockback and stamina cost of a guarded hit and cancels
     * its damage.
     */
    public void guard(SkillContainer container, CapabilityItem itemCapability, TakeDamageEvent.Hurt event, float knockback, float impact, boolean advanced) {
        event.getPlayerPatch().countHurtTime(event.getAmount());
    }
}
