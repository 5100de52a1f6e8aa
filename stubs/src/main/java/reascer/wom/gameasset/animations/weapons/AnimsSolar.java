// Stand-in for Weapons of Minecraft: the Solar animations the code names.
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsSolar {
    public static final AnimationAccessor<StaticAnimation> SOLAR_HORNO = AnimationAccessor.of("wom:solar_horno");
    public static final AnimationAccessor<StaticAnimation> SOLAR_AUTO_4 = AnimationAccessor.of("wom:solar_auto_4");
    public static final AnimationAccessor<StaticAnimation> SOLAR_AUTO_4_POLVORA = AnimationAccessor.of("wom:solar_auto_4_polvora");
    public static final AnimationAccessor<StaticAnimation> SOLAR_GUARD_HIT = AnimationAccessor.of("wom:solar_guard_hit");
    public static final AnimationAccessor<StaticAnimation> SOLAR_QUEMADURA = AnimationAccessor.of("wom:solar_quemadura");
}
