// Stand-in for Weapons of Minecraft: the Herrscher and Gesetz animations the code names.
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsHerrscher {
    public static final AnimationAccessor<StaticAnimation> HERRSCHER_BUSTER_RELEASE = AnimationAccessor.of("wom:herrscher_buster_release");
    public static final AnimationAccessor<StaticAnimation> HERRSCHER_AUTO_2 = AnimationAccessor.of("wom:herrscher_auto_2");
    public static final AnimationAccessor<StaticAnimation> GESETZ_WIDERSTAND = AnimationAccessor.of("wom:gesetz_widerstand");
    public static final AnimationAccessor<StaticAnimation> HERRSCHER_AUTO_1 = AnimationAccessor.of("wom:herrscher_auto_1");
    public static final AnimationAccessor<StaticAnimation> HERRSCHER_AUTO_3 = AnimationAccessor.of("wom:herrscher_auto_3");
    public static final AnimationAccessor<StaticAnimation> HERRSCHER_VERDAMMNIS = AnimationAccessor.of("wom:herrscher_verdammnis");
}
