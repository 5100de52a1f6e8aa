// Stand-in for Epic Fight: an armature with joints that hold tools.
package yesman.epicfight.model.armature.types;

import yesman.epicfight.api.animation.Joint;

public interface ToolHolderArmature {
    Joint rightToolJoint();

    Joint leftToolJoint();

    Joint backToolJoint();
}
