/* Stands in for Create's AllMenuTypes: the registered stock keeper request menu type. */
package com.simibubi.create;

import com.simibubi.create.content.logistics.stockTicker.StockKeeperRequestMenu;

import java.util.function.Supplier;

import net.minecraft.world.inventory.MenuType;

public class AllMenuTypes {
    private static final MenuType<StockKeeperRequestMenu> STOCK_KEEPER = new MenuType<>();
    public static final Supplier<MenuType<StockKeeperRequestMenu>> STOCK_KEEPER_REQUEST = () -> STOCK_KEEPER;
}
