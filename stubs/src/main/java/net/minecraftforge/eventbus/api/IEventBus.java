/* Stands in for Forge's IEventBus: listeners added by consumer, events posted to those that take them. */
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> consumer);

    boolean post(Event event);
}
