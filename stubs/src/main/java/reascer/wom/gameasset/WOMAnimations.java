// Stand-in for Weapons of Minecraft: its animations the code names.
package reascer.wom.gameasset;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class WOMAnimations {
    public static final AnimationAccessor<StaticAnimation> TORMENT_AIRSLAM = AnimationAccessor.of("wom:torment_airslam");
    public static final AnimationAccessor<StaticAnimation> STAFF_KINKONG = AnimationAccessor.of("wom:staff_kinkong");
    public static final AnimationAccessor<StaticAnimation> BIPED_SWIM_BUTTERFLY = AnimationAccessor.of("wom:biped_swim_butterfly");
    public static final AnimationAccessor<StaticAnimation> TORMENT_BERSERK_AIRSLAM = AnimationAccessor.of("wom:torment_berserk_airslam");
    public static final AnimationAccessor<StaticAnimation> TORMENT_CHARGED_ATTACK_2 = AnimationAccessor.of("wom:torment_charged_attack_2");
    public static final AnimationAccessor<StaticAnimation> TORMENT_DASH = AnimationAccessor.of("wom:torment_dash");
    public static final AnimationAccessor<StaticAnimation> UCHIGATANA_BUSTER_RELEASE = AnimationAccessor.of("wom:uchigatana_buster_release");
}
