// Stand-in for Sword Soaring: flight on the held sword: each flying tick carries the player along the
// look at the speed and rests the sword for the cooldown; flight starts only with a rested sword.
package net.p1nero.ss.skill.sword_soaring;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.p1nero.ss.SwordSoaringMod;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;

public class SwordSoaringSkill extends Skill {
    protected int cooldown;
    protected double speed;

    public SwordSoaringSkill(SkillBuilder<? extends Skill> builder) { super(builder); }

    public boolean canExecute(SkillContainer container) {
        Player player = container.getExecutor().getOriginal();
        return SwordSoaringMod.isValidSword(player.m_21205_()) && !player.m_36335_().m_41519_(player.m_21205_().m_41720_());
    }

    @Override
    public void setParams(CompoundTag parameters) {
        super.setParams(parameters);
        cooldown = parameters.m_128451_("cooldown");
        speed = parameters.m_128459_("speed");
    }

    public void flyingTick(SkillContainer container) {
        Player player = container.getExecutor().getOriginal();
        player.m_20256_(player.m_20154_().m_82490_(speed));
        player.m_36335_().m_41524_(player.m_21205_().m_41720_(), cooldown);
    }
}
