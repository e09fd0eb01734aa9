/* Stand-in for Flywheel's InstanceType: creates instances and names the vertex shader placing them. */
package dev.engine_room.flywheel.api.instance;

import dev.engine_room.flywheel.api.layout.Layout;

import net.minecraft.resources.ResourceLocation;

public interface InstanceType<I extends Instance> {
    I create(InstanceHandle handle);

    Layout layout();

    ResourceLocation vertexShader();
}
