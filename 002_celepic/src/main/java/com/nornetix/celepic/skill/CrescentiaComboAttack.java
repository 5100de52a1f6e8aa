package com.nornetix.celepic.skill;

import com.p1nero.invincible.api.skill.ComboBasicAttack;

/**
 * The Crescentia weapon's innate skill: the combo tree built in Skills.
 */
public class CrescentiaComboAttack extends ComboBasicAttack {
    public CrescentiaComboAttack(Builder builder) {
        super(builder);
    }
}
