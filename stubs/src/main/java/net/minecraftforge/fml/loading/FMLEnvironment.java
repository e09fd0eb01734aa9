/* Stands in for FML's FMLEnvironment: the stand-in host is always a physical client. */
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
