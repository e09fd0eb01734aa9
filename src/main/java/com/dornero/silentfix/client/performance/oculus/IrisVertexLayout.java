/*
 * Defines the extended per-vertex layout used by the mesh buffer, its GL attributes and byte
 * stride, and the resource locations of the two vertex shader sources. A static check fails class
 * loading unless the stride is exactly 52.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.api.layout.FloatRepr;
import dev.engine_room.flywheel.api.layout.Layout;
import dev.engine_room.flywheel.api.layout.LayoutBuilder;
import dev.engine_room.flywheel.backend.LayoutAttributes;
import dev.engine_room.flywheel.backend.gl.array.VertexAttribute;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class IrisVertexLayout {
	/**
	 * Byte offsets are position 0, color 12, tex 16, light 24, normal 28, midTex 32, tangent 40,
	 * midBlock 44 and entity 48. IrisMeshPool relies on light starting at 24.
	 */
	public static final Layout LAYOUT = LayoutBuilder.create()
			.vector("position", FloatRepr.FLOAT, 3)
			.vector("color", FloatRepr.NORMALIZED_UNSIGNED_BYTE, 4)
			.vector("tex", FloatRepr.FLOAT, 2)
			.vector("light", FloatRepr.UNSIGNED_SHORT, 2)
			.vector("normal", FloatRepr.NORMALIZED_BYTE, 4)
			.vector("midTex", FloatRepr.FLOAT, 2)
			.vector("tangent", FloatRepr.BYTE, 4)
			.vector("midBlock", FloatRepr.BYTE, 4)
			.vector("entity", FloatRepr.SHORT, 2)
			.build();

	public static final List<VertexAttribute> ATTRIBUTES = LayoutAttributes.attributes(LAYOUT);
	public static final int STRIDE = LAYOUT.byteSize();

	public static final ResourceLocation INPUT_SHADER = new ResourceLocation("silentfix", "internal/iris_instancing/vertex_ext_input.vert");
	public static final ResourceLocation MAIN_SHADER = new ResourceLocation("silentfix", "internal/iris_instancing/main.vert");

	static {
		// The sizes are 12+4+8+4+4+8+4+4+4 = 52. A different size means the layout gained padding
		// or fields, and the hardcoded offsets would no longer match.
		if (STRIDE != 52) {
			throw new IllegalStateException("Unexpected extended vertex stride " + STRIDE);
		}
	}

	private IrisVertexLayout() {
	}
}
