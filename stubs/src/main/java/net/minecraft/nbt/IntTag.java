/*
 * Stand-in for Minecraft's IntTag: one int.
 */
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;

    @Override
    public boolean equals(Object o) {
        return o instanceof IntTag i && i.data == data;
    }

    @Override
    public int hashCode() {
        return data;
    }

    private IntTag(int data) {
        this.data = data;
    }

    public static IntTag m_128679_(int data) {
        // Always a new tag; Minecraft caches tags for small values.
        return new IntTag(data);
    }

    @Override
    public int m_7047_() {
        return data;
    }
}
