/* Stands in for Create's StockTickerBlockEntity: the stock keeper's block, content holder of its menus. */
package com.simibubi.create.content.logistics.stockTicker;

public class StockTickerBlockEntity {
}
