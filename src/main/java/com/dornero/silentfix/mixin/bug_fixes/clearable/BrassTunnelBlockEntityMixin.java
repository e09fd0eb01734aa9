/*
 * Implements Clearable for the brass tunnel by setting its stackToDistribute to
 * ItemStack.EMPTY. The write goes through the generated accessor setter rather than a shadow
 * field.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.dornero.silentfix.mixin.accessor.BrassTunnelBlockEntityAccessor;
import com.simibubi.create.content.logistics.tunnel.BrassTunnelBlockEntity;

import net.minecraft.world.Clearable;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BrassTunnelBlockEntity.class)
public abstract class BrassTunnelBlockEntityMixin implements Clearable {

    @Override
    public void m_6211_() {
        ((BrassTunnelBlockEntityAccessor) this).silentfix$setStackToDistribute(ItemStack.f_41583_);
    }

}
