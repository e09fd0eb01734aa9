/*
 * Lets IrisMeshPool read a mesh pool's vertex buffer and index pool, and replace its vertex view.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.backend.engine.IndexPool;
import dev.engine_room.flywheel.backend.gl.buffer.GlBuffer;
import dev.engine_room.flywheel.lib.vertex.VertexView;

public interface MeshPoolAccess {
	GlBuffer silentfix$vbo();

	IndexPool silentfix$indexPool();

	void silentfix$setVertexView(VertexView vertexView);
}
