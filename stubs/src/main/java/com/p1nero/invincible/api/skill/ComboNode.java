// Stand-in for Invincible: a node of a combo tree: its animation, conditions, timed events, cooldown,
// the nodes its keys lead to, and the condition nodes it chooses among by priority.
package com.p1nero.invincible.api.skill;

import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.conditions.CooldownCondition;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ComboNode {
    private final AnimationManager.AnimationAccessor<?> animation;
    private final Map<Integer, ComboNode> next = new HashMap<>();
    private final List<ComboNode> conditionNodes = new ArrayList<>();
    private final List<Condition<LivingEntityPatch<?>>> conditions = new ArrayList<>();
    private final List<TimeStampedEvent> timeEvents = new ArrayList<>();
    private final Map<LivingEntityPatch<?>, Integer> readyAt = new WeakHashMap<>();
    private int priority;
    private int cooldown;
    private float convertTime;
    private float playSpeed = 1.0F;
    private boolean notCharge;
    private boolean canBeInterrupt = true;

    private ComboNode(AnimationManager.AnimationAccessor<?> animation) { this.animation = animation; }

    /** A node that only leads on or groups condition nodes. */
    public static ComboNode create() { return new ComboNode(null); }

    public static ComboNode createNode(AnimationManager.AnimationAccessor<?> animation) { return new ComboNode(animation); }

    public ComboNode key1(ComboNode node) { next.put(1, node); return this; }

    public ComboNode key3(ComboNode node) { next.put(3, node); return this; }

    public ComboNode key4(ComboNode node) { next.put(4, node); return this; }

    public ComboNode addConditionNode(ComboNode node) { conditionNodes.add(node); return this; }

    public ComboNode addCondition(Condition<LivingEntityPatch<?>> condition) {
        if (condition instanceof CooldownCondition cooldownCondition) cooldownCondition.node = this;
        conditions.add(condition);
        return this;
    }

    public ComboNode addTimeEvent(TimeStampedEvent event) { timeEvents.add(event); return this; }

    public ComboNode setPriority(int priority) { this.priority = priority; return this; }

    /** Ticks before the node may run again (see CooldownCondition). */
    public ComboNode setCooldown(int cooldown) { this.cooldown = cooldown; return this; }

    public ComboNode setConvertTime(float convertTime) { this.convertTime = convertTime; return this; }

    public ComboNode setPlaySpeed(float playSpeed) { this.playSpeed = playSpeed; return this; }

    public ComboNode setNotCharge(boolean notCharge) { this.notCharge = notCharge; return this; }

    public ComboNode setCanBeInterrupt(boolean canBeInterrupt) { this.canBeInterrupt = canBeInterrupt; return this; }

    public ComboNode getNext(int key) { return next.get(key); }

    public AnimationManager.AnimationAccessor<?> getAnimation() { return animation; }

    public List<TimeStampedEvent> getTimeEvents() { return timeEvents; }

    /** The node to run: the first condition node by priority whose conditions hold, else this node if its own hold; or null. */
    public ComboNode choose(LivingEntityPatch<?> entitypatch) {
        if (!conditionNodes.isEmpty()) {
            return conditionNodes.stream().sorted(Comparator.comparingInt(n -> -n.priority)).filter(n -> n.holds(entitypatch)).findFirst().orElse(null);
        }
        return holds(entitypatch) ? this : null;
    }

    private boolean holds(LivingEntityPatch<?> entitypatch) { return conditions.stream().allMatch(c -> c.predicate(entitypatch)); }

    /** Starts the cooldown for the patch. */
    public void startCooldown(LivingEntityPatch<?> entitypatch) { readyAt.put(entitypatch, entitypatch.getOriginal().f_19797_ + cooldown); }

    public boolean isReady(LivingEntityPatch<?> entitypatch) { return readyAt.getOrDefault(entitypatch, 0) <= entitypatch.getOriginal().f_19797_; }
}
