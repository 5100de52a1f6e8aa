// Stand-in for Epic Fight: the built-in armatures.
package yesman.epicfight.gameasset;

import yesman.epicfight.model.armature.HumanoidArmature;

import java.util.function.Supplier;

public class Armatures {
    private static final HumanoidArmature BIPED_ARMATURE = new HumanoidArmature();

    public static final Supplier<HumanoidArmature> BIPED = () -> BIPED_ARMATURE;
}
