// Stand-in for Epic Fight: a joint of an armature.
package yesman.epicfight.api.animation;

public record Joint(String name) {}
