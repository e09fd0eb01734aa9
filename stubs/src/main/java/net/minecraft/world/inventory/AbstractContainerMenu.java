/*
 * Stand-in for Minecraft's AbstractContainerMenu: a menu's type and container id.
 */
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    public final int f_38840_;
    private final MenuType<?> f_38843_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        f_38843_ = menuType;
        f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        if (f_38843_ == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return f_38843_;
    }
}
