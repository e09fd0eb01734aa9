/* Flywheel's InternalVertex stand-in: the 36-byte mesh vertex layout, its attributes and its view. */
package dev.engine_room.flywheel.backend;

import dev.engine_room.flywheel.api.layout.*;
import dev.engine_room.flywheel.backend.gl.array.VertexAttribute;
import dev.engine_room.flywheel.lib.vertex.*;

import java.util.List;

public final class InternalVertex {
    public static final Layout LAYOUT = LayoutBuilder.create()
            .vector("position", FloatRepr.FLOAT, 3)
            .vector("color", FloatRepr.NORMALIZED_UNSIGNED_BYTE, 4)
            .vector("tex", FloatRepr.FLOAT, 2)
            .vector("overlay", FloatRepr.SHORT, 2)
            .vector("light", FloatRepr.UNSIGNED_SHORT, 2)
            .vector("normal", FloatRepr.NORMALIZED_BYTE, 3)
            .build();
    public static final List<VertexAttribute> ATTRIBUTES = LayoutAttributes.attributes(LAYOUT);
    public static final int STRIDE = LAYOUT.byteSize();

    public static VertexView createVertexView() { return new FullVertexView(); }
}
