// Stand-in for Weapons of Minecraft: the Moonless animations the code names.
package reascer.wom.gameasset.animations.weapons;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsMoonless {
    public static final AnimationAccessor<StaticAnimation> MOONLESS_AUTO_1_VERSO = AnimationAccessor.of("wom:moonless_auto_1_verso");
}
