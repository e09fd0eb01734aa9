/*
 * Reads and writes single vertex attributes at fixed byte offsets from ptr + index × STRIDE.
 * Position floats sit at 0, 4 and 8, colour bytes at 12 to 15, texture floats at 16 and 20, a
 * packed light int at 24, and normal bytes at 28 to 30. Byte 31 and everything past the base
 * elements are never touched. Overlay is a constant on read and is dropped on write. IrisExtMeshes
 * sets ptr, vertexCount and the memory owner before the view is used.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.lib.math.DataPacker;
import dev.engine_room.flywheel.lib.vertex.AbstractVertexView;

import net.minecraft.client.renderer.texture.OverlayTexture;

import org.lwjgl.system.MemoryUtil;

/**
 * Vertex view over data laid out as {@link IrisVertexLayout}; only the base elements
 * (position, color, texture, light and normal) are exposed.
 */
public final class IrisExtVertexView extends AbstractVertexView {
	/**
	 * Must equal the stride IrisExtMeshes writes with, or every index past 0 would land in the
	 * middle of a vertex.
	 */
	private static final long STRIDE = IrisVertexLayout.STRIDE;

	@Override
	public long stride() {
		return STRIDE;
	}

	/**
	 * There is no range check, so index must be below vertexCount. index × STRIDE is computed in
	 * long; for example, index 3 with offset 24 addresses the fourth vertex's light.
	 */
	private long ptr(int index, long offset) {
		return ptr + (index * STRIDE) + offset;
	}

	@Override
	public float x(int index) {
		return MemoryUtil.memGetFloat(ptr(index, 0));
	}

	@Override
	public float y(int index) {
		return MemoryUtil.memGetFloat(ptr(index, 4));
	}

	@Override
	public float z(int index) {
		return MemoryUtil.memGetFloat(ptr(index, 8));
	}

	@Override
	public float r(int index) {
		// The four colour channels sit in consecutive bytes, 12 to 15, in r, g, b, a order.
		return DataPacker.unpackNormU8(MemoryUtil.memGetByte(ptr(index, 12)));
	}

	@Override
	public float g(int index) {
		return DataPacker.unpackNormU8(MemoryUtil.memGetByte(ptr(index, 13)));
	}

	@Override
	public float b(int index) {
		return DataPacker.unpackNormU8(MemoryUtil.memGetByte(ptr(index, 14)));
	}

	@Override
	public float a(int index) {
		return DataPacker.unpackNormU8(MemoryUtil.memGetByte(ptr(index, 15)));
	}

	@Override
	public float u(int index) {
		return MemoryUtil.memGetFloat(ptr(index, 16));
	}

	@Override
	public float v(int index) {
		return MemoryUtil.memGetFloat(ptr(index, 20));
	}

	@Override
	public int overlay(int index) {
		// The format stores no overlay.
		return OverlayTexture.f_118083_;
	}

	@Override
	public int light(int index) {
		// Light is read and written as one packed int, without splitting it into parts.
		return MemoryUtil.memGetInt(ptr(index, 24));
	}

	@Override
	public float normalX(int index) {
		// Normal components are packed as signed normalized bytes, unlike the unsigned colour
		// bytes.
		return DataPacker.unpackNormI8(MemoryUtil.memGetByte(ptr(index, 28)));
	}

	@Override
	public float normalY(int index) {
		return DataPacker.unpackNormI8(MemoryUtil.memGetByte(ptr(index, 29)));
	}

	@Override
	public float normalZ(int index) {
		return DataPacker.unpackNormI8(MemoryUtil.memGetByte(ptr(index, 30)));
	}

	@Override
	public void x(int index, float x) {
		// Setters write straight into the native block the mesh owns, so a change is seen by every
		// later read through this view.
		MemoryUtil.memPutFloat(ptr(index, 0), x);
	}

	@Override
	public void y(int index, float y) {
		MemoryUtil.memPutFloat(ptr(index, 4), y);
	}

	@Override
	public void z(int index, float z) {
		MemoryUtil.memPutFloat(ptr(index, 8), z);
	}

	@Override
	public void r(int index, float r) {
		MemoryUtil.memPutByte(ptr(index, 12), DataPacker.packNormU8(r));
	}

	@Override
	public void g(int index, float g) {
		MemoryUtil.memPutByte(ptr(index, 13), DataPacker.packNormU8(g));
	}

	@Override
	public void b(int index, float b) {
		MemoryUtil.memPutByte(ptr(index, 14), DataPacker.packNormU8(b));
	}

	@Override
	public void a(int index, float a) {
		MemoryUtil.memPutByte(ptr(index, 15), DataPacker.packNormU8(a));
	}

	@Override
	public void u(int index, float u) {
		MemoryUtil.memPutFloat(ptr(index, 16), u);
	}

	@Override
	public void v(int index, float v) {
		MemoryUtil.memPutFloat(ptr(index, 20), v);
	}

	@Override
	public void overlay(int index, int overlay) {
		// Not representable by the format.
	}

	@Override
	public void light(int index, int light) {
		MemoryUtil.memPutInt(ptr(index, 24), light);
	}

	@Override
	public void normalX(int index, float normalX) {
		// Packing to one byte per component loses precision, so a normal read back may differ
		// slightly from the value written.
		MemoryUtil.memPutByte(ptr(index, 28), DataPacker.packNormI8(normalX));
	}

	@Override
	public void normalY(int index, float normalY) {
		MemoryUtil.memPutByte(ptr(index, 29), DataPacker.packNormI8(normalY));
	}

	@Override
	public void normalZ(int index, float normalZ) {
		MemoryUtil.memPutByte(ptr(index, 30), DataPacker.packNormI8(normalZ));
	}
}
