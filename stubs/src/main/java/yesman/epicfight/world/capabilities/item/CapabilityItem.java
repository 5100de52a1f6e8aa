// Stand-in for Epic Fight: what Epic Fight keeps about a weapon, handed to a guard skill.
package yesman.epicfight.world.capabilities.item;

public class CapabilityItem {
}
