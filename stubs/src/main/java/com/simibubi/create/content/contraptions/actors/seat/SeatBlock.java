/* Stands in for Create's SeatBlock: the seat block type. */
package com.simibubi.create.content.contraptions.actors.seat;

import net.minecraft.world.level.block.Block;

public class SeatBlock extends Block {
    public SeatBlock(Properties properties) {
        super(properties);
    }
}
