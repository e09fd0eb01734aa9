/* Flywheel's Layout stand-in: elements at byte offsets, padded size and alignment. */
package dev.engine_room.flywheel.api.layout;

import java.util.List;

public record Layout(List<Element> elements, int byteSize, int byteAlignment) {
    public record Element(String name, FloatRepr repr, int size, int offset) {
    }
}
