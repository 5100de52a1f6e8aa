// Stand-in for Epic Fight: the patch of a player, with its skills.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.entity.player.Player;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.skill.CapabilitySkill;

public abstract class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    protected final CapabilitySkill skillCapability = new CapabilitySkill(this);

    public CapabilitySkill getSkillCapability() { return skillCapability; }
}
