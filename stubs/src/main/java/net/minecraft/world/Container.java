/*
 * Stand-in for Minecraft's Container: numbered item slots.
 */
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container extends Clearable {
    boolean m_7983_();

    void m_6836_(int slot, ItemStack stack);
}
