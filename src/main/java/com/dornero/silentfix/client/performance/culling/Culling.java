/*
 * Decides whether block entities and entities are hidden by Entity Culling occlusion or by
 * distance culling, and keeps Flywheel visuals in step by queuing their removal or re-addition.
 * The refresh methods act only when the current backend counts as removing. That verdict is cached
 * in two static fields keyed by the last seen backend, so the registry lookup runs once per
 * backend change rather than on every call.
 */
package com.dornero.silentfix.client.performance.culling;

import dev.engine_room.flywheel.api.backend.Backend;
import dev.engine_room.flywheel.api.backend.BackendManager;
import dev.engine_room.flywheel.api.visualization.VisualizationManager;
import dev.tr7zw.entityculling.access.Cullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class Culling {
    private static Backend lastBackend;
    private static boolean lastBackendRemoves;

    private Culling() {
    }

    /**
     * An object counts as occluded only if it implements Cullable, is culled, and is not forced
     * visible; anything else returns false.
     */
    public static boolean isOccluded(Object object) {
        return object instanceof Cullable cullable && cullable.isCulled() && !cullable.isForcedVisible();
    }

    public static boolean isCulled(BlockEntity blockEntity) {
        return isOccluded(blockEntity) || DistanceCulling.isDistanceCulled(blockEntity);
    }

    // Cached per backend: true unless the current backend's id path is "indirect".
    public static boolean isRemovingBackend() {
        Backend backend = BackendManager.currentBackend();
        if (backend != lastBackend) {
            ResourceLocation id = Backend.REGISTRY.getId(backend);
            // A backend with no registry id is treated as removing.
            lastBackendRemoves = id == null || !id.m_135815_().equals("indirect");
            lastBackend = backend;
        }

        return lastBackendRemoves;
    }

    public static void refreshVisual(BlockEntity blockEntity) {
        // Without a level there is no visualization manager to update, so nothing is queued.
        if (!isRemovingBackend() || blockEntity.m_58904_() == null) {
            return;
        }

        VisualizationManager manager = VisualizationManager.get(blockEntity.m_58904_());
        if (manager == null) {
            return;
        }

        if (isCulled(blockEntity)) {
            manager.blockEntities().queueRemove(blockEntity);
        } else {
            manager.blockEntities().queueAdd(blockEntity);
        }
    }

    public static void refreshVisual(Entity entity, boolean culled) {
        if (!isRemovingBackend()) {
            return;
        }

        VisualizationManager manager = VisualizationManager.get(entity.m_9236_());
        if (manager == null) {
            return;
        }

        // Forced visibility overrides the caller's culled flag, so the visual is re-added instead
        // of removed.
        if (culled && !((Cullable) entity).isForcedVisible()) {
            manager.entities().queueRemove(entity);
        } else {
            manager.entities().queueAdd(entity);
        }
    }
}
