/* Stands in for Create's MenuBase: a menu over a content holder; the client's (empty) buffer yields none. */
package com.simibubi.create.foundation.gui.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class MenuBase<T> extends AbstractContainerMenu {
    public final Inventory playerInventory;
    public final T contentHolder;

    protected MenuBase(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
        this(type, id, inv, (T) null);
    }

    protected MenuBase(MenuType<?> type, int id, Inventory inv, T contentHolder) {
        super(type, id);
        playerInventory = inv;
        this.contentHolder = contentHolder;
    }
}
