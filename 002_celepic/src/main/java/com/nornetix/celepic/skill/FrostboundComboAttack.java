package com.nornetix.celepic.skill;

import com.p1nero.invincible.api.skill.ComboBasicAttack;

/**
 * The Frostbound weapon's innate skill: the combo tree built in Skills.
 */
public class FrostboundComboAttack extends ComboBasicAttack {
    public FrostboundComboAttack(Builder builder) {
        super(builder);
    }
}
