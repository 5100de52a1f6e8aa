// Stand-in for Weapons of Minecraft: the Moonless animations the code names.
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsMoonless {
    public static final AnimationAccessor<StaticAnimation> MOONLESS_AUTO_1_VERSO = AnimationAccessor.of("wom:moonless_auto_1_verso");
    public static final AnimationAccessor<StaticAnimation> MOONLESS_AUTO_2 = AnimationAccessor.of("wom:moonless_auto_2");
    public static final AnimationAccessor<StaticAnimation> MOONLESS_AUTO_2_VERSO = AnimationAccessor.of("wom:moonless_auto_2_verso");
    public static final AnimationAccessor<StaticAnimation> MOONLESS_AUTO_3_VERSO = AnimationAccessor.of("wom:moonless_auto_3_verso");
    public static final AnimationAccessor<StaticAnimation> MOONLESS_CRESCENT = AnimationAccessor.of("wom:moonless_crescent");
    public static final AnimationAccessor<StaticAnimation> MOONLESS_FULLMOON = AnimationAccessor.of("wom:moonless_fullmoon");
}
