// Stand-in for Weapons of Minecraft: the Agony animations the code names.
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsAgony {
    public static final AnimationAccessor<StaticAnimation> AGONY_AIR_ATTACK_3 = AnimationAccessor.of("wom:agony_air_attack_3");
    public static final AnimationAccessor<StaticAnimation> AGONY_AUTO_3 = AnimationAccessor.of("wom:agony_auto_3");
    public static final AnimationAccessor<StaticAnimation> AGONY_CLAWSTRIKE = AnimationAccessor.of("wom:agony_clawstrike");
    public static final AnimationAccessor<StaticAnimation> AGONY_RISING_EAGLE = AnimationAccessor.of("wom:agony_rising_eagle");
}
