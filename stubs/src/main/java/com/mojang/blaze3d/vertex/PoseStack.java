/*
 * Stand-in for Minecraft's PoseStack: a stack of pose and normal matrices (JOML).
 */
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85837_(double x, double y, double z) {
        m_85850_().pose.translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) {
        Pose pose = m_85850_();
        pose.pose.scale(x, y, z);
        // A uniform negative scale leaves normals unflipped, and the inverse scale is not
        // normalised, unlike Minecraft's PoseStack.
        if (x != y || y != z) {
            pose.normal.scale(1 / x, 1 / y, 1 / z);
        }
    }

    public void m_252781_(Quaternionf rotation) {
        m_85850_().pose.rotate(rotation);
        m_85850_().normal.rotate(rotation);
    }

    public Pose m_85850_() {
        return poses.peek();
    }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f m_252922_() {
            return pose;
        }

        public Matrix3f m_252943_() {
            return normal;
        }
    }
}
