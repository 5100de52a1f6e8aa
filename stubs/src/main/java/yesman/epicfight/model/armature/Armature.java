// Stand-in for Epic Fight: a skeleton of joints.
package yesman.epicfight.model.armature;

public class Armature {}
