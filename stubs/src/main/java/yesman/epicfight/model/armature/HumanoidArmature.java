// Stand-in for Epic Fight: the biped skeleton: the joints attacks are bound to and items are held at.
package yesman.epicfight.model.armature;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.model.armature.types.ToolHolderArmature;

public class HumanoidArmature extends Armature implements ToolHolderArmature {
    public final Joint rootJoint = new Joint("Root", 0);
    public final Joint toolR = new Joint("Tool_R", 1);
    public final Joint toolL = new Joint("Tool_L", 2);
    public final Joint handR = new Joint("Hand_R", 3);
    public final Joint handL = new Joint("Hand_L", 4);
    public final Joint toolBack = new Joint("Tool_Back", 5);

    @Override
    public Joint rightToolJoint() { return toolR; }

    @Override
    public Joint leftToolJoint() { return toolL; }

    @Override
    public Joint backToolJoint() { return toolBack; }
}
