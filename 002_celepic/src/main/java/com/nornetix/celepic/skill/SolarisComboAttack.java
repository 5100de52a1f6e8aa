package com.nornetix.celepic.skill;

import com.p1nero.invincible.api.skill.ComboBasicAttack;

/**
 * The Solaris weapon's innate skill: the combo tree built in Skills.
 */
public class SolarisComboAttack extends ComboBasicAttack {
    public SolarisComboAttack(Builder builder) {
        super(builder);
    }
}
