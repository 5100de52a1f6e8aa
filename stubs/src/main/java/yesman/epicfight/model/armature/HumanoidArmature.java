// Stand-in for Epic Fight: the biped skeleton and the joints attacks are bound to.
package yesman.epicfight.model.armature;

import yesman.epicfight.api.animation.Joint;

public class HumanoidArmature extends Armature {
    public final Joint rootJoint = new Joint("Root");
    public final Joint toolR = new Joint("Tool_R");
}
