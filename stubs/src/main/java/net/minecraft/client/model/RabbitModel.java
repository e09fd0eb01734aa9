/*
 * Stand-in for Minecraft's RabbitModel: the rabbit model and its head part.
 */
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class RabbitModel {
    private final ModelPart f_103523_;

    public RabbitModel(ModelPart head) {
        f_103523_ = head;
    }
}
