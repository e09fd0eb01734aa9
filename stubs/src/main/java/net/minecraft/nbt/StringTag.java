/*
 * Stand-in for Minecraft's StringTag: one string.
 */
package net.minecraft.nbt;

public class StringTag implements Tag {
    final String data;

    @Override
    public boolean equals(Object o) {
        return o instanceof StringTag s && s.data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    private StringTag(String data) {
        this.data = data;
    }

    public static StringTag m_129297_(String data) {
        // Always new; Minecraft reuses one empty-string tag.
        return new StringTag(data);
    }
}
