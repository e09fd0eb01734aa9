/* Stand-in for Flywheel's SourceFile: a file's text without #include lines, and the files included. */
package dev.engine_room.flywheel.backend.glsl;

import java.util.List;

public record SourceFile(String name, String source, List<SourceFile> included) implements SourceComponent {
}
