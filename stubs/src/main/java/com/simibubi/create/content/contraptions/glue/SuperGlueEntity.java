/* Stands in for Create's SuperGlueEntity: the glue entity; it keeps Entity's ignoreExplosion answer. */
package com.simibubi.create.content.contraptions.glue;

import com.simibubi.create.api.schematic.requirement.SpecialEntityItemRequirement;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public class SuperGlueEntity extends Entity implements IEntityAdditionalSpawnData, SpecialEntityItemRequirement {
    public SuperGlueEntity(EntityType<?> type, Level level) {
        super(type, level);
    }
}
