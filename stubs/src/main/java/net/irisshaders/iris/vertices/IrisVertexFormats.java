/* Stand-in for Iris' IrisVertexFormats: the extended terrain (52 bytes) and entity (56 bytes) formats. */
package net.irisshaders.iris.vertices;

import com.mojang.blaze3d.vertex.VertexFormat;

public class IrisVertexFormats {
    public static final VertexFormat TERRAIN = new VertexFormat("IRIS_TERRAIN", 52, "Position", "Color", "UV0", "UV2",
            "Normal", "Padding", "mc_Entity", "mc_midTexCoord", "at_tangent", "at_midBlock", "Padding");
    public static final VertexFormat ENTITY = new VertexFormat("IRIS_ENTITY", 56, "Position", "Color", "UV0", "UV1",
            "UV2", "Normal", "Padding", "iris_Entity", "mc_midTexCoord", "at_tangent", "Padding");
}
