/* Stands in for Forge's ClientPlayerNetworkEvent: LoggingOut is posted when the player leaves a world. */
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
