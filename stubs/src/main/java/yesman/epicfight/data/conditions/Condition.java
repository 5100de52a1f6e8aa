// Stand-in for Epic Fight: a condition tested on a target.
package yesman.epicfight.data.conditions;

public interface Condition<T> {
    boolean predicate(T target);
}
