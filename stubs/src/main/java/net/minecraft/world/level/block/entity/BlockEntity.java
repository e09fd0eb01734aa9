/*
 * Stand-in for Minecraft's BlockEntity: position, state, type and level of a block entity, its saved data, and what
 * Forge (IForgeBlockEntity) and Entity Culling (Cullable) add to it.
 */
package net.minecraft.world.level.block.entity;

import dev.tr7zw.entityculling.access.Cullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.extensions.IForgeBlockEntity;

public abstract class BlockEntity implements IForgeBlockEntity, Cullable {
    private final BlockEntityType<?> f_58855_;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState f_58856_;
    private long lastForcedVisible;
    private boolean culled;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        f_58855_ = type;
        f_58858_ = pos;
        f_58856_ = state;
    }

    public Level m_58904_() {
        return f_58857_;
    }

    public void m_142339_(Level level) {
        f_58857_ = level;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public BlockState m_58900_() {
        return f_58856_;
    }

    public BlockEntityType<?> m_58903_() {
        return f_58855_;
    }

    public boolean m_58901_() {
        return f_58859_;
    }

    public void m_7651_() {
        f_58859_ = true;
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public void m_187476_(ItemStack stack) {
        // Stores the tag with no "id" entry and even when empty; Minecraft adds the type's id and
        // removes an empty tag.
        stack.m_41784_().m_128365_("BlockEntityTag", m_187482_());
    }

    @Override
    public void setTimeout() {
        lastForcedVisible = System.currentTimeMillis();
    }

    @Override
    public boolean isForcedVisible() {
        return System.currentTimeMillis() - lastForcedVisible < 1000;
    }

    @Override
    public void setCulled(boolean value) {
        culled = value;
    }

    @Override
    public boolean isCulled() {
        return culled;
    }
}
