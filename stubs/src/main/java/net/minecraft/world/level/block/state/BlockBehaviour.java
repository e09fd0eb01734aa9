/*
 * Stand-in for Minecraft's BlockBehaviour: block properties, the placement hook and the state base.
 */
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    /**
     * Properties are discarded here, unlike Minecraft, whose constructor keeps them for the
     * block's settings.
     */
    protected BlockBehaviour(Properties properties) {
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    public static class Properties {
        public static Properties m_284310_() {
            return new Properties();
        }
    }

    public abstract static class BlockStateBase {
        private final Block owner;

        protected BlockStateBase(Block owner) {
            this.owner = owner;
        }

        public Block m_60734_() {
            return owner;
        }
    }
}
