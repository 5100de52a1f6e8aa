// Stand-in for Epic Fight: the hit shape of an attack.
package yesman.epicfight.api.collider;

public record Collider(double radius) {}
