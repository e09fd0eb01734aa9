/* Stands in for Create's AllTags: the SEATS block tag, holding its blocks itself. */
package com.simibubi.create;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class AllTags {
    public enum AllBlockTags {
        SEATS;

        public final Set<Block> blocks = new HashSet<>();

        public boolean matches(BlockState state) {
            return blocks.contains(state.m_60734_());
        }
    }
}
