// Stand-in for Epic Fight: a change to a value (here: a multiplier).
package yesman.epicfight.api.utils.math;

public record ValueModifier(float multiplier) {
    public static ValueModifier multiplier(float value) { return new ValueModifier(value); }
}
