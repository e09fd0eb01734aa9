/*
 * Stand-in for Minecraft's LevelChunk: a chunk of a level (nothing here reads it), and the ticker that binds a block entity to its ticker.
 */
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public class LevelChunk {
    public LevelChunk(Level level, ChunkPos pos) {
    }

    public static class BoundTickingBlockEntity<T extends BlockEntity> implements TickingBlockEntity {
        private final T f_156428_;
        private final BlockEntityTicker<T> f_156429_;

        public BoundTickingBlockEntity(T blockEntity, BlockEntityTicker<T> ticker) {
            f_156428_ = blockEntity;
            f_156429_ = ticker;
        }

        @Override
        public void m_142224_() {
            if (!f_156428_.m_58901_()) {
                f_156429_.m_155252_(f_156428_.m_58904_(), f_156428_.m_58899_(), f_156428_.m_58900_(), f_156428_);
            }
        }
    }
}
