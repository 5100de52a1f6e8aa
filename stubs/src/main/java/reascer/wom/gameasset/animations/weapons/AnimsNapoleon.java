// Stand-in for Weapons of Minecraft: the Napoleon animations the code names.
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsNapoleon {
    public static final AnimationAccessor<StaticAnimation> NAPOLEON_WATERLOW_SHOOT = AnimationAccessor.of("wom:napoleon_waterlow_shoot");
    public static final AnimationAccessor<StaticAnimation> NAPOLEON_WATERLOW = AnimationAccessor.of("wom:napoleon_waterlow");
    public static final AnimationAccessor<StaticAnimation> NAPOLEON_RELOAD_1 = AnimationAccessor.of("wom:napoleon_reload_1");
    public static final AnimationAccessor<StaticAnimation> NAPOLEON_AUSTERLITZ_SHOOT = AnimationAccessor.of("wom:napoleon_austerlitz_shoot");
    public static final AnimationAccessor<StaticAnimation> NAPOLEON_AUTO_4 = AnimationAccessor.of("wom:napoleon_auto_4");
}
