// Stand-in for Epic Fight: the vanilla key actions it reads.
package yesman.epicfight.api.client.input.action;

public enum MinecraftInputAction { MOVE_FORWARD, MOVE_BACKWARD, SNEAK }
