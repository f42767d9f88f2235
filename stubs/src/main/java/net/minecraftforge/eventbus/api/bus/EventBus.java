// Stand-in for Forge.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class EventBus<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static <T> EventBus<T> create(BusGroup group, Class<T> eventType) {
        return (EventBus<T>) group.buses.computeIfAbsent(eventType, type -> new EventBus<T>());
    }

    public Consumer<T> addListener(Consumer<T> listener) {
        listeners.add(listener);
        return listener;
    }

    public void post(T event) {
        // No priorities here; listeners run in the order they were added.
        listeners.forEach(listener -> listener.accept(event));
    }
}
