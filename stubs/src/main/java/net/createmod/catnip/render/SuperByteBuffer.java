/* Stand-in for Catnip's SuperByteBuffer: a cached, re-transformable mesh that renders into a VertexConsumer. */
package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.*;

public interface SuperByteBuffer {
    void renderInto(PoseStack input, VertexConsumer builder);

    static int maxLight(int a, int b) {
        return Math.max(a >> 4 & 0xFFFF, b >> 4 & 0xFFFF) << 4 | Math.max(a >> 20 & 0xFFFF, b >> 20 & 0xFFFF) << 20;
    }

    interface SpriteShiftFunc {
        void shift(float u, float v, ShiftOutput output);
    }

    class ShiftOutput {
        public float u;
        public float v;
    }
}
