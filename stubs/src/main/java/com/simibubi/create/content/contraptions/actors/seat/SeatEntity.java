/* Stands in for Create's SeatEntity: getCustomEntitySeatOffset knows no fish, so they get 0.0 (the fault). */
package com.simibubi.create.content.contraptions.actors.seat;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public class SeatEntity extends Entity implements IEntityAdditionalSpawnData {
    public SeatEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public static double getCustomEntitySeatOffset(Entity entity) {
        return 0.0;
    }
}
