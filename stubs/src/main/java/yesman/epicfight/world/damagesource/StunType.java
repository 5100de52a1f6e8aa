// Stand-in for Epic Fight: how a hit stuns.
package yesman.epicfight.world.damagesource;

public enum StunType {
    NONE(false), SHORT(false), LONG(false), HOLD(false), KNOCKDOWN(true), NEUTRALIZE(true), FALL(true);

    private final boolean fixedStunTime;

    StunType(boolean fixedStunTime) { this.fixedStunTime = fixedStunTime; }

    /** Whether its animation lasts a set time, whatever the stun time. */
    public boolean hasFixedStunTime() { return fixedStunTime; }
}
