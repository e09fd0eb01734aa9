/*
 * Holds the global switches for shader-pack instancing. isActive requires the config option and an
 * active shader pack. Backend support also needs GL instancing and all instancing programs loaded.
 * Two static flags carry render state: the shadow flag steers IrisProgram's matrix choice, and the
 * creating flag is raised by IrisProgramLinker only while a shader is being built.
 */
package com.dornero.silentfix.client.performance.oculus;

import com.dornero.silentfix.client.SilentFixClientConfig;

import dev.engine_room.flywheel.backend.gl.GlCompat;
import dev.engine_room.flywheel.lib.util.ShadersModHelper;

public final class ShaderInstancing {
	private static boolean renderingShadow;
	private static boolean creatingProgram;

	private ShaderInstancing() {
	}

	public static boolean isActive() {
		return SilentFixClientConfig.shaderInstancing() && ShadersModHelper.isShaderPackInUse();
	}

	public static boolean isBackendSupported() {
		return isActive() && GlCompat.SUPPORTS_INSTANCING && IrisInstancingPrograms.allLoaded();
	}

	public static boolean isRenderingShadow() {
		return renderingShadow;
	}

	public static void setRenderingShadow(boolean renderingShadow) {
		ShaderInstancing.renderingShadow = renderingShadow;
	}

	public static boolean isCreatingProgram() {
		return creatingProgram;
	}

	public static void setCreatingProgram(boolean creatingProgram) {
		ShaderInstancing.creatingProgram = creatingProgram;
	}
}
