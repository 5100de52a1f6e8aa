// Stand-in for Weapons of Minecraft: the Solar animations the code names.
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsSolar {
    public static final AnimationAccessor<StaticAnimation> SOLAR_HORNO = AnimationAccessor.of("wom:solar_horno");
}
