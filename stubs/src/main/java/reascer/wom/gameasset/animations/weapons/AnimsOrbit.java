// Stand-in for Weapons of Minecraft: the Orbit animations the code names.
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsOrbit {
    public static final AnimationAccessor<StaticAnimation> ORBIT_ATTACK_1 = AnimationAccessor.of("wom:orbit_attack_1");
    public static final AnimationAccessor<StaticAnimation> ORBIT_ATTACK_2 = AnimationAccessor.of("wom:orbit_attack_2");
    public static final AnimationAccessor<StaticAnimation> ORBIT_ATTACK_3 = AnimationAccessor.of("wom:orbit_attack_3");
    public static final AnimationAccessor<StaticAnimation> ORBIT_ATTACK_4 = AnimationAccessor.of("wom:orbit_attack_4");
}
