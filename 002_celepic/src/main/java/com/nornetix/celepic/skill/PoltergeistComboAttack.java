package com.nornetix.celepic.skill;

import com.p1nero.invincible.api.skill.ComboBasicAttack;

/**
 * The Poltergeist weapon's innate skill: the combo tree built in Skills.
 */
public class PoltergeistComboAttack extends ComboBasicAttack {
    public PoltergeistComboAttack(Builder builder) {
        super(builder);
    }
}
