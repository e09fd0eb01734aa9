/*
 * The mod's entry class, constructed by Forge at start: on the client it sets up the client side on
 * Forge's event bus.
 */
package com.dornero.silentfix;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("silentfix")
public class SilentFix {
    /** Runs once, when Forge constructs the mod. */
    public SilentFix() {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            SilentFixClient.init(MinecraftForge.EVENT_BUS);
        }
    }
}
