/*
 * Stand-in for Minecraft's Level: maps positions to block states, block entities and light, places blocks (running
 * the new block's onPlace) and ticks the block entity tickers it holds.
 */
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    protected final List<TickingBlockEntity> f_151512_ = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();
    private final Map<BlockPos, int[]> light = new HashMap<>();

    public Level(boolean isClientSide) {
        f_46443_ = isClientSide;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        states.put(pos, state);
        if (old != state) {
            state.m_60734_().m_6807_(state, this, pos, old, false);
        }
        // Always true, with the flags ignored; Minecraft returns false when the state is unchanged
        // and notifies neighbours per the flags.
        return true;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_151523_(BlockEntity blockEntity) {
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
        blockEntity.m_142339_(this);
    }

    public LevelChunk m_46745_(BlockPos pos) {
        return chunks.computeIfAbsent(new ChunkPos(pos), chunkPos -> new LevelChunk(this, chunkPos));
    }

    /** Stand-in's way to light a position; the real level asks its light engine. */
    public void setBrightness(LightLayer layer, BlockPos pos, int value) {
        light.computeIfAbsent(pos, p -> new int[2])[layer.ordinal()] = value;
    }

    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {
        int[] values = light.get(pos);
        return values == null ? 0 : values[layer.ordinal()];
    }

    public void markAndNotifyBlock(BlockPos pos, LevelChunk chunk, BlockState oldState, BlockState newState, int flags, int recursionLeft) {
        // Only the send step for flag 2; Forge's version also updates neighbours and shapes per
        // the other flags.
        if ((flags & 2) != 0) {
            m_7260_(pos, oldState, newState, flags);
        }
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void m_151525_(TickingBlockEntity ticker) {
        f_151512_.add(ticker);
    }

    public void m_46463_() {
        // Keeps removed tickers; Minecraft drops them from the list.
        for (TickingBlockEntity ticker : f_151512_) {
            ticker.m_142224_();
        }
    }
}
