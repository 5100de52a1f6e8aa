package com.nornetix.celepic.skill;

import com.p1nero.invincible.api.skill.ComboBasicAttack;

/**
 * The Keres weapon's innate skill: the combo tree built in Skills.
 */
public class KeresComboAttack extends ComboBasicAttack {
    public KeresComboAttack(Builder builder) {
        super(builder);
    }
}
