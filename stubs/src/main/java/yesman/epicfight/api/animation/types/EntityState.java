// Stand-in for Epic Fight: a state an animation sets on its entity for a time.
package yesman.epicfight.api.animation.types;

public record EntityState<T>(String name) {
    public static final EntityState<Boolean> CAN_SKILL_EXECUTION = new EntityState<>("can_skill_execution");
    public static final EntityState<Boolean> CAN_BASIC_ATTACK = new EntityState<>("can_basic_attack");
}
