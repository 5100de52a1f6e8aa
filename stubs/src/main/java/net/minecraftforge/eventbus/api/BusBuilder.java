// Stand-in for Forge (host): the event bus itself, listeners sorted by priority then order added.
package net.minecraftforge.eventbus.api;

import net.jodah.typetools.TypeResolver;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public class BusBuilder {
    /**
     * Forge returns a builder to configure; this stub gives a bus at once.
     */
    public static IEventBus builder() {
        return new Bus();
    }

    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> action, Object owner) {}

    static final class Bus implements IEventBus {
        private final List<Listener> listeners = new ArrayList<>();

        @Override
        public void register(Object target) {
            boolean statics = target instanceof Class<?>;
            Class<?> owner = statics ? (Class<?>) target : target.getClass();
            for (Method method : owner.getDeclaredMethods()) {
                SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                // A static subscriber on an instance, or an instance one on a class, is skipped
                // silently here; Forge throws instead.
                if (subscribe == null || Modifier.isStatic(method.getModifiers()) != statics) continue;
                if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
                }
                method.setAccessible(true);
                Object instance = statics ? null : target;
                add(subscribe.priority(), subscribe.receiveCanceled(), method.getParameterTypes()[0], target, event -> {
                    try {
                        method.invoke(instance, event);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }

        @Override
        public <T extends Event> void addListener(Consumer<T> consumer) {
            addListener(EventPriority.NORMAL, false, consumer);
        }

        @Override
        public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
            addListener(priority, false, consumer);
        }

        @Override
        public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> consumer) {
            Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
            if (type == TypeResolver.Unknown.class) {
                throw new IllegalArgumentException("Cannot resolve the event type of " + consumer);
            }
            addListener(priority, receiveCanceled, (Class<T>) type, consumer);
        }

        @Override
        public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
            // No check rejects generic event types here; Forge refuses them outside
            // addGenericListener.
            add(priority, receiveCanceled, eventType, (Consumer<Event>) consumer);
        }

        @Override
        public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClass, EventPriority priority, Consumer<T> consumer) {
            Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
            // An unresolved type falls back to every GenericEvent here, where Forge fails.
            if (type == TypeResolver.Unknown.class) type = GenericEvent.class;
            add(priority, false, type, event -> {
                if (((GenericEvent<?>) event).getGenericType() == genericClass) ((Consumer<Event>) (Consumer<?>) consumer).accept(event);
            });
        }

        private void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> action) {
            // Listeners added here have no owner, so unregister cannot remove them; Forge accepts
            // the consumer.
            add(priority, receiveCanceled, type, null, action);
        }

        private synchronized void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Object owner, Consumer<Event> action) {
            listeners.add(new Listener(priority, receiveCanceled, type, action, owner));
            listeners.sort(Comparator.comparing(Listener::priority));
        }

        @Override
        public synchronized void unregister(Object target) {
            listeners.removeIf(l -> l.owner == target);
        }

        @Override
        public boolean post(Event event) {
            List<Listener> snapshot;
            synchronized (this) {
                snapshot = new ArrayList<>(listeners);
            }
            for (Listener listener : snapshot) {
                if (!listener.type.isInstance(event)) continue;
                if (event.isCanceled() && !listener.receiveCanceled) continue;
                listener.action.accept(event);
            }
            return event.isCanceled();
        }
    }
}
