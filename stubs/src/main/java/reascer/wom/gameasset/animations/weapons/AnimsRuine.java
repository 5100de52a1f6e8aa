// Stand-in for Weapons of Minecraft: the Ruine animations the code names.
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsRuine {
    public static final AnimationAccessor<StaticAnimation> RUINE_PLUNDER = AnimationAccessor.of("wom:ruine_plunder");
    public static final AnimationAccessor<StaticAnimation> RUINE_EXPIATION = AnimationAccessor.of("wom:ruine_expiation");
    public static final AnimationAccessor<StaticAnimation> RUINE_AUTO_2 = AnimationAccessor.of("wom:ruine_auto_2");
}
