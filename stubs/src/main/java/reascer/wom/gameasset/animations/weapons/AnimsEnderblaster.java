// Stand-in for Weapons of Minecraft: the Enderblaster animations the code names.
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsEnderblaster {
    public static final AnimationAccessor<StaticAnimation> ENDERBLASTER_ONEHAND_RELOAD = AnimationAccessor.of("wom:enderblaster_onehand_reload");
    public static final AnimationAccessor<StaticAnimation> ENDERBLASTER_TWOHAND_RELOAD = AnimationAccessor.of("wom:enderblaster_twohand_reload");
}
