// Stand-in for Epic Fight: an animation: its accessor, armature, properties, timed states and the events
// it runs at their times.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.model.Armature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class StaticAnimation {
    protected final AnimationManager.AnimationAccessor<?> accessor;
    protected final float transitionTime;
    protected final Map<AnimationProperty<?>, Object> properties = new HashMap<>();
    protected final List<Object[]> stateWindows = new ArrayList<>();
    protected final List<AnimationEvent.InTimeEvent> events = new ArrayList<>();
    private float[] currentPair;

    public StaticAnimation(float transitionTime, boolean repeat, AnimationManager.AnimationAccessor<?> accessor, Supplier<? extends Armature> armature) {
        // The repeat flag and armature are ignored here, though Epic Fight keeps both.
        this.transitionTime = transitionTime;
        this.accessor = accessor;
    }

    public <V, A extends StaticAnimation> A addProperty(AnimationProperty<V> property, V value) {
        properties.put(property, value);
        return (A) this;
    }

    /** A property of one attack phase (index 0 is the first). */
    public <V, A extends StaticAnimation> A addProperty(AnimationProperty<V> property, V value, int index) {
        // The index is ignored, so a later phase's value replaces an earlier one's; Epic Fight
        // stores the value on the phase at that index.
        properties.put(property, value);
        return (A) this;
    }

    /** The time window the next addState applies to. */
    public StaticAnimation newTimePair(float start, float end) {
        currentPair = new float[]{start, end};
        return this;
    }

    public <T> StaticAnimation addState(EntityState.StateFactor<T> state, T value) {
        stateWindows.add(new Object[]{currentPair, state, value});
        return this;
    }

    public <A extends StaticAnimation> A addEvents(AnimationEvent.InTimeEvent... events) {
        this.events.addAll(List.of(events));
        return (A) this;
    }

    public List<AnimationEvent.InTimeEvent> getEvents() { return events; }
}
