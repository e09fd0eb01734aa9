/* Flywheel's LayoutBuilder stand-in: aligns each vector to its component size, pads to the largest. */
package dev.engine_room.flywheel.api.layout;

import java.util.*;

public final class LayoutBuilder {
    private final List<Layout.Element> elements = new ArrayList<>();
    private int size;
    private int alignment = 1;

    public static LayoutBuilder create() { return new LayoutBuilder(); }

    public LayoutBuilder vector(String name, FloatRepr repr, int count) {
        int align = repr.byteSize;
        int offset = (size + align - 1) / align * align;
        elements.add(new Layout.Element(name, repr, count));
        size = offset + align * count;
        alignment = Math.max(alignment, align);
        return this;
    }

    public Layout build() {
        return new Layout(List.copyOf(elements), (size + alignment - 1) / alignment * alignment);
    }
}
