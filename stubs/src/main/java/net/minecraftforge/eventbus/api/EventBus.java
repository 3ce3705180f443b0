// Stand-in for Forge's event bus: listeners by event type (typetools resolves lambdas), generic filters and @SubscribeEvent scanning.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
    private record Listener(Class<?> eventType, Class<?> genericType, Consumer<Event> handler) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        listeners.add(new Listener(type, null, e -> consumer.accept((T) e)));
    }

    @SuppressWarnings("unchecked")
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericType, Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        listeners.add(new Listener(type, genericType, e -> consumer.accept((T) e)));
    }

    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method m : owner.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            m.setAccessible(true);
            Type param = m.getGenericParameterTypes()[0];
            Class<?> generic = param instanceof ParameterizedType p && p.getActualTypeArguments()[0] instanceof Class<?> c ? c : null;
            listeners.add(new Listener(m.getParameterTypes()[0], generic, e -> {
                try {
                    m.invoke(isClass ? null : target, e);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("Listener " + m + " failed", ex.getCause() != null ? ex.getCause() : ex);
                }
            }));
        }
    }

    public boolean post(Event event) {
        // Runs every matching listener in the order added, even after one cancels the event, while
        // Forge orders listeners by priority and skips those that do not receive cancelled events.
        for (Listener l : listeners) {
            if (!l.eventType.isInstance(event)) continue;
            if (l.genericType != null && (!(event instanceof GenericEvent<?> g) || g.getGenericType() != l.genericType)) continue;
            l.handler.accept(event);
        }
        return event.isCanceled();
    }
}
