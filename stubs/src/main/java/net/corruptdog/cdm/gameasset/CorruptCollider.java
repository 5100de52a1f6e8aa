// Stand-in for CDM moveset: the colliders the code names.
package net.corruptdog.cdm.gameasset;

import yesman.epicfight.api.collider.Collider;

public class CorruptCollider {
    public static final Collider LETHAL_SLICING = new Collider(2.5);
}
