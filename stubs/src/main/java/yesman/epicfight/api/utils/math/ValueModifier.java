// Stand-in for Epic Fight: a change to a value: a multiplier, or a value set outright.
package yesman.epicfight.api.utils.math;

public record ValueModifier(float multiplier, Float setValue) {
    public static ValueModifier multiplier(float value) { return new ValueModifier(value, null); }

    public static ValueModifier setter(float value) { return new ValueModifier(1.0F, value); }
}
