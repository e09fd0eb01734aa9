/*
 * Adjusts how Entity Culling treats block entities. During prefetch, a block entity that has no
 * native renderer but that Flywheel's VisualizationHelper can visualize gets a shared no-op
 * renderer instead of null. On client ticks, two Create pulley types are removed in place from the
 * mod's blockEntityWhitelist set. This happens once per instance, guarded by the whitelistAdjusted
 * flag.
 */
package com.dornero.silentfix.mixin.client.integration.entityculling;

import com.dornero.silentfix.client.SilentFixClientConfig;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.engine_room.flywheel.lib.visualization.VisualizationHelper;
import dev.tr7zw.entityculling.EntityCullingModBase;

import java.util.Set;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EntityCullingModBase.class, remap = false)
public abstract class EntityCullingModBaseMixin {

    /**
     * A renderer that draws nothing, standing in for block entities that have no
     * {@link BlockEntityRenderer} but can be visualized.
     */
    @Unique
    private static final BlockEntityRenderer<BlockEntity> silentfix$VISUAL_ONLY_RENDERER =
            (blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay) -> {
            };

    /** Block entity types removed from Entity Culling's block entity whitelist. */
    @Unique
    private static final ResourceLocation[] silentfix$BOUNDED_BLOCK_ENTITIES = {
            new ResourceLocation("create", "rope_pulley"),
            new ResourceLocation("create", "hose_pulley"),
    };

    /**
     * Removing entries from this shadowed field changes the set Entity Culling itself holds.
     */
    @Shadow
    public Set<BlockEntityType<?>> blockEntityWhitelist;

    /**
     * Stays false while the override config is off, so the check repeats each tick until the first
     * tick the config is on. Once true, switching the config off later never puts the types back.
     */
    @Unique
    private boolean silentfix$whitelistAdjusted;

    /**
     * Treats a block entity that {@link VisualizationHelper} can visualize as renderable
     * where no native {@link BlockEntityRenderer} exists.
     */
    @WrapOperation(method = "prefetchBlockEntityData",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/blockentity/BlockEntityRenderDispatcher;"
                            + "getRenderer(Lnet/minecraft/world/level/block/entity/BlockEntity;)"
                            + "Lnet/minecraft/client/renderer/blockentity/BlockEntityRenderer;",
                    remap = true))
    private BlockEntityRenderer<?> silentfix$treatVisualOnlyAsRenderable(BlockEntityRenderDispatcher dispatcher,
                                                                         BlockEntity blockEntity,
                                                                         Operation<BlockEntityRenderer<?>> original) {
        // The original lookup always runs first, so a block entity that has a native renderer
        // keeps it.
        BlockEntityRenderer<?> renderer = original.call(dispatcher, blockEntity);

        // Only a null result is replaced. Every such block entity shares the one empty renderer,
        // which draws nothing if invoked.
        if (renderer == null && VisualizationHelper.canVisualize(blockEntity)) {
            return silentfix$VISUAL_ONLY_RENDERER;
        }

        return renderer;
    }

    /**
     * Removes the pulley types from the whitelist once, on the first client tick where the
     * Entity Culling override is enabled.
     */
    @Inject(method = "clientTick", at = @At("TAIL"))
    private void silentfix$dropPulleysFromWhitelist(CallbackInfo ci) {
        if (this.silentfix$whitelistAdjusted) {
            return;
        }

        if (!SilentFixClientConfig.overrideEntityCulling()) {
            return;
        }

        // Each id is looked up with get on BLOCK_ENTITY_TYPE and the result removed; Set.remove
        // leaves the set unchanged when that type is not in it.
        for (ResourceLocation id : silentfix$BOUNDED_BLOCK_ENTITIES) {
            this.blockEntityWhitelist.remove(BuiltInRegistries.f_257049_.m_7745_(id));
        }
        // The flag is set only after the loop, so an exception during removal leaves it false and
        // the pass is retried next tick.
        this.silentfix$whitelistAdjusted = true;
    }
}
