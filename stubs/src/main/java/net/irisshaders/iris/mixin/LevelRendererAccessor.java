/* Iris' LevelRendererAccessor stand-in: the accessor Iris adds to LevelRenderer. */
package net.irisshaders.iris.mixin;

import net.minecraft.client.multiplayer.ClientLevel;

public interface LevelRendererAccessor {
    ClientLevel getLevel();
}
