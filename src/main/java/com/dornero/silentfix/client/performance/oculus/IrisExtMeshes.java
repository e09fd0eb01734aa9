/*
 * Callers check canConvert first, then fromTerrainBuffer allocates one tracked block and copies
 * each vertex into it. The 32 base bytes are copied unchanged, and the entity int moves from the
 * front of the extended data to the end, shifting the other elements down 4 bytes. The block
 * becomes the view's memory owner, and the view is wrapped in the returned mesh.
 */
package com.dornero.silentfix.client.performance.oculus;

import com.mojang.blaze3d.vertex.BufferBuilder;

import dev.engine_room.flywheel.lib.memory.MemoryBlock;
import dev.engine_room.flywheel.lib.model.SimpleQuadMesh;

import javax.annotation.Nullable;

import net.irisshaders.iris.vertices.IrisVertexFormats;

import org.lwjgl.system.MemoryUtil;

/**
 * Converts {@link BufferBuilder.RenderedBuffer}s in Iris' terrain vertex format into
 * {@link SimpleQuadMesh}es backed by {@link IrisExtVertexView}, copying each vertex
 * once into native memory and reordering the extended elements into
 * {@link IrisVertexLayout}'s order.
 */
public final class IrisExtMeshes {
	/**
	 * Only static helpers; the private constructor prevents instances.
	 */
	private IrisExtMeshes() {
	}

	/**
	 * Source element offsets:
	 * <ol>
	 *   <li>base elements      : offset  0, len 32
	 *   <li>entity             : offset 32, len  4
	 *   <li>mid-texcoord       : offset 36, len  8
	 *   <li>tangent            : offset 44, len  4
	 *   <li>mid-block          : offset 48, len  4
	 * </ol>
	 * Target element offsets:
	 * <ol>
	 *   <li>base elements      : offset  0, len 32
	 *   <li>mid-texcoord       : offset 32, len  8
	 *   <li>tangent            : offset 40, len  4
	 *   <li>mid-block          : offset 44, len  4
	 *   <li>entity             : offset 48, len  4
	 * </ol>
	 */
	private static final int
			BASE_BYTES = 32,
			SOURCE_ENTITY = 32,
			SOURCE_MID_TEX = 36,
			SOURCE_TANGENT = 44,
			SOURCE_MID_BLOCK = 48,
			TARGET_MID_TEX = 32,
			TARGET_TANGENT = TARGET_MID_TEX + (2 * 4),
			TARGET_MID_BLOCK = TARGET_TANGENT + 4,
			TARGET_ENTITY = TARGET_MID_BLOCK + 4;

	/**
	 * Whether the buffer uses Iris' terrain vertex format.
	 */
	public static boolean canConvert(BufferBuilder.RenderedBuffer buffer) {
		// fromTerrainBuffer does not check the format itself and reads fixed source offsets up to
		// byte 52, so this check must come first.
		return buffer.m_231198_().f_85733_() == IrisVertexFormats.TERRAIN;
	}

	/**
	 * @param descriptor a human-readable identifier, used for debugging. May be {@code null}.
	 */
	public static SimpleQuadMesh fromTerrainBuffer(BufferBuilder.RenderedBuffer buffer, @Nullable String descriptor) {
		var drawState = buffer.m_231198_();
		int vertexCount = drawState.f_85734_();
		// The source stride comes from the buffer's format, while the target stride is fixed by
		// the layout.
		long oldStride = drawState.f_85733_().m_86020_();
		long newStride = IrisVertexLayout.STRIDE;
		// vertexCount is an int but newStride a long, so the size is computed in long and does not
		// overflow int for large meshes.
		var block = MemoryBlock.mallocTracked(vertexCount * newStride);

		// memAddress gives the native address at the buffer's current position, so copying starts
		// at the first vertex.
		long src = MemoryUtil.memAddress(buffer.m_231196_());
		long dst = block.ptr();

		for (int i = 0; i < vertexCount; i++) {
			// Vertex i starts at i times its own stride on each side; for example, i = 2 with a
			// 52-byte stride starts at byte 104.
			long srcPtr = src + (oldStride * i);
			long dstPtr = dst + (newStride * i);

			// base uploaded verbatim
			MemoryUtil.memCopy(srcPtr, dstPtr, BASE_BYTES);

			// The 8 mid-texcoord bytes move as one long from 36 to 32, four bytes lower because
			// entity no longer comes before them.
			MemoryUtil.memPutLong(dstPtr + TARGET_MID_TEX, MemoryUtil.memGetLong(srcPtr + SOURCE_MID_TEX));
			MemoryUtil.memPutInt(dstPtr + TARGET_TANGENT, MemoryUtil.memGetInt(srcPtr + SOURCE_TANGENT));
			MemoryUtil.memPutInt(dstPtr + TARGET_MID_BLOCK, MemoryUtil.memGetInt(srcPtr + SOURCE_MID_BLOCK));
			// Entity goes last, from 32 to 48, into the slot left free by that shift.
			MemoryUtil.memPutInt(dstPtr + TARGET_ENTITY, MemoryUtil.memGetInt(srcPtr + SOURCE_ENTITY));
		}

		var view = new IrisExtVertexView();
		view.ptr(dst);
		view.vertexCount(vertexCount);
		// Nothing else here keeps the block, so the view's owner reference is what ties the
		// memory's lifetime to the mesh.
		view.nativeMemoryOwner(block);

		return new SimpleQuadMesh(view, descriptor);
	}
}
