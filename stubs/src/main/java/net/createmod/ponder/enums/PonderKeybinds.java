/* Stands in for Ponder's PonderKeybinds: isDown asks the mapping's state even when it is unbound (the fault). */
package net.createmod.ponder.enums;

import net.minecraft.client.KeyMapping;

public enum PonderKeybinds {
    PONDER(new KeyMapping("key.ponder.ponder", 87, "Ponder"));

    private final KeyMapping mapping;

    PonderKeybinds(KeyMapping mapping) {
        this.mapping = mapping;
    }

    public boolean isDown() {
        return mapping.m_90857_();
    }
}
