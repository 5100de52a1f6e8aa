// Stand-in for Weapons of Minecraft: the Torment passive skill, which keeps flame, dust and enchant particles around its user.
package reascer.wom.skill.weaponpassive;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;

public class TormentPassiveSkill extends Skill {
    public TormentPassiveSkill(SkillBuilder<? extends Skill> builder) { super(builder); }

    @Override
    public void updateContainer(SkillContainer container) {
        Player player = container.getExecutor().getOriginal();
        for (ParticleOptions particle : new ParticleOptions[] {ParticleTypes.f_123744_, DustParticleOptions.f_123656_, ParticleTypes.f_123809_}) {
            player.m_9236_().m_7106_(particle, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 0, 0.05, 0);
        }
    }
}
