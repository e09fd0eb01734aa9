/*
 * Client-side setup entry point: registers the client config spec, hooks a logout listener on the
 * given Forge event bus, and installs the Iris instancing backend only when both the oculus and
 * flywheel mods are present.
 */
package com.dornero.silentfix;

import com.dornero.silentfix.client.SilentFixClientConfig;
import com.dornero.silentfix.client.SilentFixClientEvents;
import com.dornero.silentfix.client.performance.oculus.IrisInstancingBackend;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class SilentFixClient {
    public static void init(IEventBus forgeBus) {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, SilentFixClientConfig.SPEC);
        forgeBus.addListener(SilentFixClientEvents::onLogout);

        if (ModList.get().isLoaded("oculus") && ModList.get().isLoaded("flywheel")) {
            IrisInstancingBackend.register();
        }
    }
}
