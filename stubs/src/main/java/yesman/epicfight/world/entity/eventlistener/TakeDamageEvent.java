// Stand-in for Epic Fight: a player is attacked; the attack may be parried.
package yesman.epicfight.world.entity.eventlistener;

public class TakeDamageEvent {
    public static class Attack extends TakeDamageEvent {
        private final boolean parried;

        public Attack(boolean parried) { this.parried = parried; }

        public boolean isParried() { return parried; }
    }
}
