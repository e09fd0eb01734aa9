/* Stand-in for LWJGL's GL20 (a GL driver is a device, not had here): no program has uniforms, so none is set. */
package org.lwjgl.opengl;

import java.nio.FloatBuffer;

public final class GL20 {
    public static int glGetUniformLocation(int program, CharSequence name) { return -1; }
    public static void glUniformMatrix4fv(int location, boolean transpose, FloatBuffer value) { }
    public static void glUniformMatrix3fv(int location, boolean transpose, FloatBuffer value) { }
}
