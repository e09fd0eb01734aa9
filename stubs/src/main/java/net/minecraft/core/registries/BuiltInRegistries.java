/*
 * Stand-in for Minecraft's BuiltInRegistries: the block entity type registry.
 */
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    public static final Registry<BlockEntityType<?>> f_257049_ = new MappedRegistry<>();
}
