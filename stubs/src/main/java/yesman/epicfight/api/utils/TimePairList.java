// Stand-in for Epic Fight: time windows (start, end pairs) of an animation.
package yesman.epicfight.api.utils;

public record TimePairList(float[] pairs) {
    public static TimePairList create(float... pairs) { return new TimePairList(pairs); }

    public boolean isTimeInPairs(float time) {
        for (int i = 0; i + 1 < pairs.length; i += 2) if (time >= pairs[i] && time < pairs[i + 1]) return true;
        return false;
    }
}
