// Stand-in for Epic Fight: a way a weapon is held.
package yesman.epicfight.world.capabilities.item;

public interface Style {}
