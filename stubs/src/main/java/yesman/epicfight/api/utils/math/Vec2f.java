// Stand-in for Epic Fight: a vector of two floats.
package yesman.epicfight.api.utils.math;

public class Vec2f {
}
