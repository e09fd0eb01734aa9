/*
 * Stand-in for Minecraft's LevelRenderer: the packed light of a position (sky << 20 | block << 4), and its level
 * (set by setLevel), which Iris' LevelRendererAccessor reads; allChanged counts its calls.
 */
package net.minecraft.client.renderer;

import net.irisshaders.iris.mixin.LevelRendererAccessor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;

public class LevelRenderer implements LevelRendererAccessor {
    private ClientLevel f_109465_;
    public int allChanged;

    public static int m_109541_(BlockAndTintGetter level, BlockPos pos) {
        return level.m_45517_(LightLayer.SKY, pos) << 20 | level.m_45517_(LightLayer.BLOCK, pos) << 4;
    }

    public void m_109818_() {
        allChanged++;
    }

    public void m_109701_(ClientLevel level) {
        f_109465_ = level;
    }

    @Override
    public ClientLevel getLevel() {
        return f_109465_;
    }
}
