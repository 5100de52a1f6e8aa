// Stand-in for CDM moveset: the animations the code names.
package net.corruptdog.cdm.gameasset;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class CorruptAnimations {
    public static final AnimationAccessor<StaticAnimation> DUAL_GREATSWORD_AUTO2 = AnimationAccessor.of("cdmoveset:dual_greatsword_auto2");
    public static final AnimationAccessor<StaticAnimation> LETHAL_SLICING_ONCE = AnimationAccessor.of("cdmoveset:lethal_slicing_once");
    public static final AnimationAccessor<StaticAnimation> LETHAL_SLICING_START = AnimationAccessor.of("cdmoveset:lethal_slicing_start");
    public static final AnimationAccessor<StaticAnimation> LETHAL_SLICING_TWICE = AnimationAccessor.of("cdmoveset:lethal_slicing_twice");
    public static final AnimationAccessor<StaticAnimation> TACHI_TWOHAND_AUTO_1 = AnimationAccessor.of("cdmoveset:tachi_twohand_auto_1");
    public static final AnimationAccessor<StaticAnimation> TACHI_TWOHAND_AUTO_2 = AnimationAccessor.of("cdmoveset:tachi_twohand_auto_2");
    public static final AnimationAccessor<StaticAnimation> TACHI_TWOHAND_AUTO_3 = AnimationAccessor.of("cdmoveset:tachi_twohand_auto_3");
}
