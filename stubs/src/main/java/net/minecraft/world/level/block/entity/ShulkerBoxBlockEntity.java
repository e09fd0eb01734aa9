/*
 * Stand-in for Minecraft's ShulkerBoxBlockEntity: 27 slots and an optional custom name, saved as "Items" and
 * "CustomName".
 */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ShulkerBoxBlockEntity extends BlockEntity implements Container, Nameable {
    private final NonNullList<ItemStack> itemStacks = NonNullList.m_122780_(27, ItemStack.f_41583_);
    private Component name;

    public ShulkerBoxBlockEntity(BlockPos pos, BlockState state) {
        // No type; Minecraft passes the shulker box type.
        super(null, pos, state);
    }

    @Override
    public boolean m_7983_() {
        return itemStacks.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        itemStacks.set(slot, stack);
    }

    @Override
    public void m_6211_() {
        itemStacks.clear();
    }

    public void m_58638_(Component name) {
        this.name = name;
    }

    @Override
    public Component m_7770_() {
        return name;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        ListTag items = new ListTag();
        for (int slot = 0; slot < itemStacks.size(); slot++) {
            if (!itemStacks.get(slot).m_41619_()) {
                CompoundTag item = new CompoundTag();
                // Slot and Count are ints and no id is stored; Minecraft writes bytes plus the
                // item's id and tag.
                item.m_128405_("Slot", slot);
                item.m_128405_("Count", itemStacks.get(slot).m_41613_());
                items.add(item);
            }
        }
        tag.m_128365_("Items", items);
        if (name != null) {
            tag.m_128359_("CustomName", ((Component.Literal) name).text());
        }
    }
}
