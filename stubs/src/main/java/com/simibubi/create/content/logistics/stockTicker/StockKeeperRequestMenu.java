/* Stands in for Create's StockKeeperRequestMenu: create builds it without its menu type (the crash). */
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.foundation.gui.menu.MenuBase;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class StockKeeperRequestMenu extends MenuBase<StockTickerBlockEntity> {
    public StockKeeperRequestMenu(MenuType<?> type, int id, Inventory inv, StockTickerBlockEntity be) {
        super(type, id, inv, be);
    }

    public static AbstractContainerMenu create(int id, Inventory inv, StockTickerBlockEntity be) {
        return new StockKeeperRequestMenu(null, id, inv, be);
    }
}
