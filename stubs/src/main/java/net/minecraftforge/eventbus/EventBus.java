/*
 * Stands in for Forge's EventBus: hands each posted event to the listeners of its type. A lambda's
 * event type is erased, so its own cast decides: a ClassCastException from that cast means "not mine".
 */
package net.minecraftforge.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add((Consumer<Event>) consumer);
    }

    @Override
    public boolean post(Event event) {
        for (Consumer<Event> listener : listeners) {
            try {
                listener.accept(event);
            } catch (ClassCastException e) {
                if (!e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw e;
            }
        }
        return false;
    }
}
