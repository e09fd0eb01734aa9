/*
 * Stand-in for Minecraft's NumericTag: a tag holding a number.
 */
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract int m_7047_();
}
