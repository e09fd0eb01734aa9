/*
 * Decides whether a Create smart block entity's client tick should be skipped because it is
 * culled.
 */
package com.dornero.silentfix.client.performance.culling;

import com.dornero.silentfix.client.SilentFixClientConfig;
import com.simibubi.create.content.contraptions.IControlContraption;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class TickCulling {
    private TickCulling() {
    }

    public static boolean shouldSkip(BlockEntity blockEntity) {
        Level level = blockEntity.m_58904_();
        // Contraption-controlling block entities are never skipped; the config check and the
        // culling query come last, so they run only once the cheaper level and type checks pass.
        return level != null
            && level.f_46443_
            && blockEntity instanceof SmartBlockEntity
            && !(blockEntity instanceof IControlContraption)
            && SilentFixClientConfig.tickCulling()
            && Culling.isCulled(blockEntity);
    }
}
