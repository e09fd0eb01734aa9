/*
 * Stands in for Entity Culling's EntityCullingModBase: the whitelist of block-entity types it never
 * culls, the prefetch that keeps the block entities worth culling (not whitelisted, with a
 * renderer), and the client tick hook (the cull pass itself is left out).
 */
package dev.tr7zw.entityculling;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;

public abstract class EntityCullingModBase {
    public Set<BlockEntityType<?>> blockEntityWhitelist = new HashSet<>();

    public void clientTick() {
    }

    public void prefetchBlockEntityData(Map<BlockPos, BlockEntity> out, Map<BlockPos, BlockEntity> blockEntities) {
        BlockEntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_167982_();
        for (Map.Entry<BlockPos, BlockEntity> entry : blockEntities.entrySet()) {
            BlockEntity blockEntity = entry.getValue();
            if (!blockEntityWhitelist.contains(blockEntity.m_58903_()) && dispatcher.m_112265_(blockEntity) != null) {
                out.put(entry.getKey(), blockEntity);
            }
        }
    }
}
