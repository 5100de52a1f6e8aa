// Stand-in for Weapons of Minecraft: an armature whose hands are joints of their own.
package reascer.wom.armature;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.model.armature.types.ToolHolderArmature;

public interface ArmedToolHolderArmature extends ToolHolderArmature {
    Joint rightHandJoint();

    Joint leftHandJoint();
}
