/* Stands in for Create's AdvancementBehaviour: read takes the placing player from the tag's Owner UUID. */
package com.simibubi.create.foundation.advancement;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public class AdvancementBehaviour {
    public UUID playerId;

    public void read(CompoundTag nbt, boolean clientPacket) {
        if (nbt.m_128441_("Owner"))
            playerId = nbt.m_128342_("Owner");
    }
}
