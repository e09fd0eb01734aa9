/* Stand-in for Minecraft's ModelBakery: the textures of the ten stages of block breaking. */
package net.minecraft.client.resources.model;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.resources.ResourceLocation;

public class ModelBakery {
    public static final List<ResourceLocation> f_119228_ = IntStream.range(0, 10)
            .mapToObj(stage -> new ResourceLocation("textures/block/destroy_stage_" + stage + ".png")).toList();
}
