/*
 * Replaces whatever StockKeeperRequestMenu.create returns with a new StockKeeperRequestMenu built
 * from create's own arguments and the STOCK_KEEPER_REQUEST menu type. The original return value is
 * always discarded.
 */
package com.dornero.silentfix.mixin.crash_fixes;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.simibubi.create.AllMenuTypes;
import com.simibubi.create.content.logistics.stockTicker.StockKeeperRequestMenu;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;
import com.simibubi.create.foundation.gui.menu.MenuBase;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(StockKeeperRequestMenu.class)
public abstract class StockKeeperRequestMenuMixin extends MenuBase<StockTickerBlockEntity> {

    /**
     * Needed only so the class can extend MenuBase and compile; a mixin constructor like this is
     * not added to the target class.
     */
    protected StockKeeperRequestMenuMixin(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
        super(type, id, inv, extraData);
    }

    @ModifyReturnValue(method = "create", at = @At("RETURN"), remap = false)
    private static AbstractContainerMenu silentfix$correctMenu(AbstractContainerMenu original, @Local(argsOnly = true) int pContainerId, @Local(argsOnly = true) Inventory pPlayerInventory, @Local(argsOnly = true)StockTickerBlockEntity stockTickerBlockEntity) {
        // Container id, player inventory and block entity are captured from create's parameters by
        // type through @Local(argsOnly = true), so each of these types must appear only once among
        // them.
        return new StockKeeperRequestMenu(AllMenuTypes.STOCK_KEEPER_REQUEST.get(), pContainerId, pPlayerInventory, stockTickerBlockEntity);
    }
}
