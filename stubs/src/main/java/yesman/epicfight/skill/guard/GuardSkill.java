// Stand-in for Epic Fight: a guard skill, built with, per weapon category, the animations of a guarded hit, a guard break and an advanced guard.
package yesman.epicfight.skill.guard;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * This class only keeps its builder, so it never blocks a hit or plays these motions; Epic Fight's
 * guard skill handles the hit and picks the motion for the weapon's category.
 */
public class GuardSkill extends Skill {
    private final Builder motions;

    public GuardSkill(Builder builder) {
        super(builder);
        motions = builder;
    }

    /** Host side: the motions it was built with. */
    public Builder getMotions() { return motions; }

    public static class Builder extends SkillBuilder<GuardSkill> {
        public final Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ? extends AnimationAccessor<? extends StaticAnimation>>> guardMotions = new HashMap<>();
        public final Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ? extends AnimationAccessor<? extends StaticAnimation>>> guardBreakMotions = new HashMap<>();
        public final Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, List<AnimationAccessor<? extends StaticAnimation>>>> advancedGuardMotions = new HashMap<>();

        public Builder addGuardMotion(WeaponCategory category, BiFunction<CapabilityItem, PlayerPatch<?>, ? extends AnimationAccessor<? extends StaticAnimation>> motion) {
            guardMotions.put(category, motion);
            return this;
        }

        public Builder addGuardBreakMotion(WeaponCategory category, BiFunction<CapabilityItem, PlayerPatch<?>, ? extends AnimationAccessor<? extends StaticAnimation>> motion) {
            guardBreakMotions.put(category, motion);
            return this;
        }

        public Builder addAdvancedGuardMotion(WeaponCategory category, BiFunction<CapabilityItem, PlayerPatch<?>, List<AnimationAccessor<? extends StaticAnimation>>> motions) {
            advancedGuardMotions.put(category, motions);
            return this;
        }
    }
}
