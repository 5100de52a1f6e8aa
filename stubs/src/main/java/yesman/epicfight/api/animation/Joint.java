// Stand-in for Epic Fight: a joint of an armature, where particles can be placed.
package yesman.epicfight.api.animation;

public class Joint {
}
