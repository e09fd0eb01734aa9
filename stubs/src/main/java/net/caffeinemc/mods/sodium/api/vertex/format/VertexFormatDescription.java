/* Stand-in for Sodium's VertexFormatDescription: the registry's record of one vertex format, here just its stride. */
package net.caffeinemc.mods.sodium.api.vertex.format;

public record VertexFormatDescription(int stride) {
}
