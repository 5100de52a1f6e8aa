// Stand-in for Weapons of Minecraft: the Satsujin animations the code names.
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsSatsujin {
    public static final AnimationAccessor<StaticAnimation> SATSUJIN_SHEATHED_1 = AnimationAccessor.of("wom:satsujin_sheathed_1");
    public static final AnimationAccessor<StaticAnimation> SATSUJIN_TSUKUYOMI = AnimationAccessor.of("wom:satsujin_tsukuyomi");
}
