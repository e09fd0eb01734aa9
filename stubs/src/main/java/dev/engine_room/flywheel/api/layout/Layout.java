/* Flywheel's Layout stand-in: elements, padded size. */
package dev.engine_room.flywheel.api.layout;

import java.util.List;

public record Layout(List<Element> elements, int byteSize) {
    public record Element(String name, FloatRepr repr, int size) {
    }
}
