// Stand-in for Epic Fight: the listeners of a player's fight events, each known by its UUID.
package yesman.epicfight.world.entity.eventlistener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Keeps listeners per event type in the order they were added; a repeated id keeps the first
 * listener, and triggering calls them in that order.
 */
public class PlayerEventListener {
    private final Map<EventType<?>, Map<UUID, Consumer<?>>> listeners = new HashMap<>();

    public <T> void addEventListener(EventType<T> type, UUID id, Consumer<T> listener) {
        listeners.computeIfAbsent(type, t -> new LinkedHashMap<>()).putIfAbsent(id, listener);
    }

    public void removeListener(EventType<?> type, UUID id) {
        Map<UUID, Consumer<?>> map = listeners.get(type);
        if (map != null) map.remove(id);
    }

    /** Tells each listener of the type of the event. */
    @SuppressWarnings("unchecked")
    public <T> void triggerEvents(EventType<T> type, T event) {
        for (Consumer<?> listener : listeners.getOrDefault(type, Map.of()).values()) ((Consumer<T>) listener).accept(event);
    }

    public static final class EventType<T> {
        public static final EventType<DodgeSuccessEvent> DODGE_SUCCESS_EVENT = new EventType<>();
        public static final EventType<TakeDamageEvent.Attack> TAKE_DAMAGE_EVENT_ATTACK = new EventType<>();
        public static final EventType<TakeDamageEvent.Hurt> TAKE_DAMAGE_EVENT_HURT = new EventType<>();
    }
}
