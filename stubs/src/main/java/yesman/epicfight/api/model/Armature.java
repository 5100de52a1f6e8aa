// Stand-in for Epic Fight: a skeleton of joints.
package yesman.epicfight.api.model;

public class Armature {}
