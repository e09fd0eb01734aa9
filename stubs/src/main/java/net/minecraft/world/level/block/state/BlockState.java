/*
 * Stand-in for Minecraft's BlockState: one state of a block; distinct states are distinct objects.
 */
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block owner) {
        super(owner);
    }
}
