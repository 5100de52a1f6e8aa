// Stand-in for Weapons of Minecraft: its weapon colliders the code names.
package reascer.wom.gameasset.colliders;

import yesman.epicfight.api.collider.Collider;

public class WOMWeaponColliders {
    public static final Collider STAFF_HEAD = new Collider(1.0);
    public static final Collider HERSCHER_THRUST = new Collider(1.5);
}
