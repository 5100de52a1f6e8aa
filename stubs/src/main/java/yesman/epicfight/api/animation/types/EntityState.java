// Stand-in for Epic Fight: the state an entity's animation puts it in (hurt or not), and the state factors an animation sets for a time.
package yesman.epicfight.api.animation.types;

public class EntityState {
    public record StateFactor<T>(String name) {}

    public static final StateFactor<Boolean> CAN_SKILL_EXECUTION = new StateFactor<>("can_skill_execution");
    public static final StateFactor<Boolean> CAN_BASIC_ATTACK = new StateFactor<>("can_basic_attack");

    private final boolean hurt;

    public EntityState(boolean hurt) { this.hurt = hurt; }

    /** Whether a hit animation plays. */
    public boolean hurt() { return hurt; }
}
