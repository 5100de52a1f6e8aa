package com.nornetix.celepic.skill;

import com.p1nero.invincible.api.skill.ComboBasicAttack;

/**
 * The Aquaflora weapon's innate skill: the combo tree built in Skills. Serves both the one-handed and the dual-wielded combo.
 */
public class AquafloraComboAttack extends ComboBasicAttack {
    public AquafloraComboAttack(Builder builder) {
        super(builder);
    }
}
