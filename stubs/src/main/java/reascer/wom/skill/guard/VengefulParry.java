// Stand-in for Weapons of Minecraft: the Vengeful Parry guard skill: each guarded hit counts toward the guard's hurt count.
package reascer.wom.skill.guard;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

public class VengefulParry {
    public void guard(SkillContainer container, CapabilityItem itemCapability, TakeDamageEvent.Hurt event, float knockback, float impact, boolean advanced) {
        event.getPlayerPatch().countHurtTime(event.getAmount());
    }
}
