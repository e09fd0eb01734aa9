/* Stand-in for Iris' CapturedRenderingState: holds the gbuffer matrices, tick delta and the ids being rendered. */
package net.irisshaders.iris.uniforms;

import org.joml.Matrix4f;

public class CapturedRenderingState {
    public static final CapturedRenderingState INSTANCE = new CapturedRenderingState();

    private final Matrix4f gbufferModelView = new Matrix4f();
    private final Matrix4f gbufferProjection = new Matrix4f();
    /**
     * Fixed at zero in this stub; Iris updates the tick delta every frame.
     */
    private final float tickDelta = 0;
    private int currentRenderedEntity = -1;
    private int currentRenderedBlockEntity;
    private int currentRenderedItem = -1;

    public Matrix4f getGbufferModelView() {
        return gbufferModelView;
    }

    public Matrix4f getGbufferProjection() {
        return gbufferProjection;
    }

    public float getTickDelta() {
        return tickDelta;
    }

    public int getCurrentRenderedEntity() {
        return currentRenderedEntity;
    }

    public void setCurrentEntity(int id) {
        currentRenderedEntity = id;
    }

    public int getCurrentRenderedBlockEntity() {
        return currentRenderedBlockEntity;
    }

    public void setCurrentBlockEntity(int id) {
        currentRenderedBlockEntity = id;
    }

    public int getCurrentRenderedItem() {
        return currentRenderedItem;
    }

    public void setCurrentRenderedItem(int id) {
        currentRenderedItem = id;
    }
}
