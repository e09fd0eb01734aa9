/*
 * Resets Create's train camera distance modifier whenever the client player logs out.
 */
package com.dornero.silentfix.client;

import com.simibubi.create.content.trains.CameraDistanceModifier;

import net.minecraftforge.client.event.ClientPlayerNetworkEvent;

public class SilentFixClientEvents {
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        CameraDistanceModifier.reset();
    }
}
