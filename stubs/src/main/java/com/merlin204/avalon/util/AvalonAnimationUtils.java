// Stand-in for Avalon: builds an attack phase from frame numbers (60 frames a second).
package com.merlin204.avalon.util;

import net.minecraft.world.InteractionHand;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.collider.Collider;

public class AvalonAnimationUtils {
    public static AttackAnimation.Phase createSimplePhase(int start, int contact, int end, InteractionHand hand, float damage, float impact, Joint joint, Collider collider) {
        return new AttackAnimation.Phase(start / 60F, start / 60F, start / 60F, contact / 60F, end / 60F, joint, collider);
    }
}
