/*
 * Binds a mesh pool's shared vertex and index buffers for drawing. Vertices use the 52-byte
 * extended Iris stride. The constructor swaps in IrisExtVertexView through MeshPoolAccess and
 * keeps the pool's buffer and index pool. bind exposes every extended attribute.
 * bindFlywheelLayout maps only the subset that Flywheel's own vertex attributes expect.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.backend.InternalVertex;
import dev.engine_room.flywheel.backend.engine.IndexPool;
import dev.engine_room.flywheel.backend.engine.MeshPool;
import dev.engine_room.flywheel.backend.gl.array.GlVertexArray;
import dev.engine_room.flywheel.backend.gl.array.VertexAttribute;
import dev.engine_room.flywheel.backend.gl.buffer.GlBuffer;

import java.util.List;

public final class IrisMeshPool extends MeshPool {
	private final GlBuffer vbo;
	private final IndexPool indexPool;

	public IrisMeshPool() {
		// The declared type does not implement MeshPoolAccess, so the cast goes through Object and
		// succeeds only if the runtime class does.
		var access = (MeshPoolAccess) (Object) this;
		access.silentfix$setVertexView(new IrisExtVertexView());

		this.vbo = access.silentfix$vbo();
		this.indexPool = access.silentfix$indexPool();
	}

	@Override
	public void bind(GlVertexArray vertexArray) {
		indexPool.bind(vertexArray);
		vertexArray.bindVertexBuffer(0, vbo.handle(), 0, IrisVertexLayout.STRIDE);
		vertexArray.bindAttributes(0, 0, IrisVertexLayout.ATTRIBUTES);
	}

	public void bindFlywheelLayout(GlVertexArray vertexArray) {
		List<VertexAttribute> attributes = InternalVertex.ATTRIBUTES;
		indexPool.bind(vertexArray);
		vertexArray.bindVertexBuffer(0, vbo.handle(), 0, IrisVertexLayout.STRIDE);
		// Flywheel attributes 0 to 2 (position, color, tex) sit at offsets 0, 12 and 16, so they
		// read directly from binding 0.
		vertexArray.bindAttributes(0, 0, attributes.subList(0, 3));
		// Light and normal follow position, color and tex (24 bytes) in the extended layout
		vertexArray.bindVertexBuffer(1, vbo.handle(), 24, IrisVertexLayout.STRIDE);
		// Offset 24 is 12 bytes of position, 4 of color and 8 of tex. Attributes 4 and 5 start at
		// location 4, so attribute 3 is never bound here.
		vertexArray.bindAttributes(1, 4, attributes.subList(4, 6));
	}
}
