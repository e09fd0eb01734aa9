/* Shared setup of the culling tests: entity_culling config values and a plain block entity. */
package com.dornero.silentfix.client.performance.culling;

import com.dornero.silentfix.client.SilentFixClientConfig;
import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Shared static helpers; there is no instance state.
 */
final class Fixtures {
    /**
     * One in-memory config shared by every caller, so a value set in one test persists into later
     * tests unless it is set again.
     */
    private static final CommentedConfig CONFIG = CommentedConfig.inMemory();

    /**
     * Reattaches CONFIG to the spec on each call, so this also undoes a spec pointed at another
     * config by other test classes. The key goes under entity_culling; for example,
     * set("tickCulling", true) writes entity_culling.tickCulling.
     */
    static void set(String key, boolean value) {
        SilentFixClientConfig.SPEC.setConfig(CONFIG);
        CONFIG.set(List.of("entity_culling", key), value);
    }

    static BlockEntity blockEntity() {
        // A block entity with a null type and null state at BlockPos.f_121853_, whose box is the
        // plain default.
        return new BlockEntity(null, BlockPos.f_121853_, null) { };
    }
}
