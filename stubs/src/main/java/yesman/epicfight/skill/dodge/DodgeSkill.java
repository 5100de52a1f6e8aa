// Stand-in for Epic Fight: a dodge skill: run on the player's request, it plays its (first) animation; not in water.
package yesman.epicfight.skill.dodge;

import net.minecraft.network.FriendlyByteBuf;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class DodgeSkill extends Skill {
    private final AnimationAccessor<? extends StaticAnimation>[] animations;

    public DodgeSkill(Builder builder) {
        super(builder);
        this.animations = builder.animations;
    }

    public static Builder createDodgeBuilder() { return new Builder(); }

    @Override
    public boolean isExecutableState(PlayerPatch<?> executer) { return !executer.getOriginal().m_20069_(); }

    /**
     * This always plays the first animation and ignores the arguments, whereas Epic Fight reads
     * from them which of its animations to play.
     */
    @Override
    public void executeOnServer(SkillContainer container, FriendlyByteBuf args) { container.getExecutor().playAnimationSynchronized(animations[0], 0.0F); }

    public static class Builder extends SkillBuilder<DodgeSkill> {
        private AnimationAccessor<? extends StaticAnimation>[] animations;

        @SafeVarargs
        public final Builder setAnimations(AnimationAccessor<? extends StaticAnimation>... animations) {
            this.animations = animations;
            return this;
        }
    }
}
