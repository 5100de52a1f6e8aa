// Stand-in for Epic Fight: the parrying guard skill: a guarded attack is parried.
package yesman.epicfight.skill.guard;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

public class ParryingSkill extends GuardSkill {
    public ParryingSkill(GuardSkill.Builder builder) { super(builder); }

    public void guard(SkillContainer container, CapabilityItem itemCapability, TakeDamageEvent.Attack event, float knockback, float impact, boolean advanced) {
        event.setParried(true);
    }
}
