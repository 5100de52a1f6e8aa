package com.nornetix.celepic.skill;

import com.p1nero.invincible.api.skill.ComboBasicAttack;

/**
 * The Breezebreaker weapon's innate skill: the combo tree built in Skills.
 */
public class BreezebreakerComboAttack extends ComboBasicAttack {
    public BreezebreakerComboAttack(Builder builder) {
        super(builder);
    }
}
