// Stand-in for Epic Fight: time windows (start, end pairs) of an animation.
package yesman.epicfight.api.utils;

public record TimePairList(float[] pairs) {
    public static TimePairList create(float... pairs) { return new TimePairList(pairs); }
}
