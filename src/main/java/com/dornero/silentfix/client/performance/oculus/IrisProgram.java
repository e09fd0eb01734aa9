/*
 * Wraps an Iris ShaderInstance as a Flywheel GlProgram, reusing the shader's GL program handle. On
 * each bind it makes the program current and prepares the shader. It then uploads projection,
 * model-view and normal matrices: the shadow renderer's matrices during the shadow pass, otherwise
 * the captured gbuffer matrices. ShaderInstancing.setRenderingShadow must therefore be set before
 * bind. clear is the counterpart called after drawing.
 */
package com.dornero.silentfix.client.performance.oculus;

import com.mojang.blaze3d.shaders.ProgramManager;

import dev.engine_room.flywheel.backend.gl.shader.GlProgram;

import java.nio.FloatBuffer;

import net.irisshaders.iris.shadows.ShadowRenderer;
import net.irisshaders.iris.uniforms.CapturedRenderingState;
import net.minecraft.client.renderer.ShaderInstance;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.lwjgl.opengl.GL20;
import org.lwjgl.system.MemoryStack;

public final class IrisProgram extends GlProgram {
	private final ShaderInstance shader;
	private final int projectionLocation;
	private final int modelViewLocation;
	private final int normalLocation;
	private final Matrix3f normalMatrix = new Matrix3f();

	public IrisProgram(ShaderInstance shader) {
		// The value from shader.getId() is the GL program name passed to glGetUniformLocation
		// below, and the superclass receives it as its handle.
		super(shader.m_108943_());
		this.shader = shader;
		// Locations are looked up once. A uniform the shader lacks or the driver strips gives -1,
		// and upload skips it.
		this.projectionLocation = GL20.glGetUniformLocation(shader.m_108943_(), "iris_ProjMat");
		this.modelViewLocation = GL20.glGetUniformLocation(shader.m_108943_(), "iris_ModelViewMat");
		this.normalLocation = GL20.glGetUniformLocation(shader.m_108943_(), "iris_NormalMat");
	}

	@Override
	public void bind() {
		ProgramManager.m_85578_(shader.m_108943_());
		shader.m_173363_();
		// The shadow flag picks which matrix pair is uploaded; nothing else about binding changes
		// between passes.
		if (ShaderInstancing.isRenderingShadow()) {
			upload(ShadowRenderer.PROJECTION, ShadowRenderer.MODELVIEW);
		} else {
			var state = CapturedRenderingState.INSTANCE;
			upload(state.getGbufferProjection(), state.getGbufferModelView());
		}
	}

	public void clear() {
		shader.m_173362_();
	}

	@Override
	protected void deleteInternal(int handle) {
	}

	/**
	 * One 16-float stack buffer serves all three uploads. The 3x3 normal matrix fills only its
	 * first 9 floats. The matrix is derived from the model-view as JOML's normal matrix, the
	 * inverse transpose of the upper 3x3, into a reused field to avoid allocation.
	 */
	private void upload(Matrix4f projection, Matrix4f modelView) {
		try (MemoryStack stack = MemoryStack.stackPush()) {
			FloatBuffer buffer = stack.mallocFloat(16);
			if (projectionLocation >= 0) {
				projection.get(buffer);
				GL20.glUniformMatrix4fv(projectionLocation, false, buffer);
			}
			if (modelViewLocation >= 0) {
				modelView.get(buffer);
				GL20.glUniformMatrix4fv(modelViewLocation, false, buffer);
			}
			if (normalLocation >= 0) {
				modelView.normal(normalMatrix);
				normalMatrix.get(buffer);
				GL20.glUniformMatrix3fv(normalLocation, false, buffer);
			}
		}
	}
}
