/*
 * Stand-in for Ponder's accessor of RenderSystem's shader light directions: holds the two directions
 * itself (the level's defaults to start with) and hands out the live array, as the accessor does.
 */
package net.createmod.ponder.mixin.client.accessor;

import org.joml.Vector3f;

public interface RenderSystemAccessor {
    Vector3f[] SHADER_LIGHT_DIRECTIONS = {
        new Vector3f(0.2f, 1, -0.7f).normalize(), new Vector3f(-0.2f, 1, 0.7f).normalize()};

    static Vector3f[] catnip$getShaderLightDirections() {
        return SHADER_LIGHT_DIRECTIONS;
    }
}
