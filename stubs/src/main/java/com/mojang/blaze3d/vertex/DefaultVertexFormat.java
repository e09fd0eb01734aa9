/*
 * Stand-in for Minecraft's DefaultVertexFormat: the block and entity formats with their real element order and sizes.
 */
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
    public static final VertexFormat f_85811_ = new VertexFormat("BLOCK", 32, "Position", "Color", "UV0", "UV2", "Normal", "Padding");
    public static final VertexFormat f_85812_ = new VertexFormat("NEW_ENTITY", 36, "Position", "Color", "UV0", "UV1", "UV2", "Normal", "Padding");
}
