/* Stand-in for Sodium's MatrixHelper (Embeddium's API): transforms a normal by a 3x3 matrix, component by component. */
package net.caffeinemc.mods.sodium.api.math;

import org.joml.Matrix3f;

public final class MatrixHelper {
    public static float transformNormalX(Matrix3f m, float x, float y, float z) {
        return m.m00() * x + m.m10() * y + m.m20() * z;
    }

    public static float transformNormalY(Matrix3f m, float x, float y, float z) {
        return m.m01() * x + m.m11() * y + m.m21() * z;
    }

    public static float transformNormalZ(Matrix3f m, float x, float y, float z) {
        return m.m02() * x + m.m12() * y + m.m22() * z;
    }
}
