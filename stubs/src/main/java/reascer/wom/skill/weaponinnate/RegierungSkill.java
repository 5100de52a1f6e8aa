// Stand-in for Weapons of Minecraft: the Regierung innate skill, whose charge shows enchant and dust particles around its user.
package reascer.wom.skill.weaponinnate;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;

public class RegierungSkill extends Skill {
    public RegierungSkill(SkillBuilder<? extends Skill> builder) { super(builder); }

    @Override
    public void updateContainer(SkillContainer container) {
        Player player = container.getExecutor().getOriginal();
        player.m_9236_().m_7106_(ParticleTypes.f_123809_, player.m_20185_(), player.m_20188_(), player.m_20189_(), 0, 0.1, 0);
        player.m_9236_().m_7106_(DustParticleOptions.f_123656_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 0, 0, 0);
    }
}
