/*
 * Stand-in for Minecraft's CompoundTag: named tags in a map, with typed getters that default when absent.
 */
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && tags.equals(c.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }

    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, IntTag.m_128679_(value));
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof NumericTag number ? number.m_7047_() : 0;
    }

    public void m_128359_(String key, String value) {
        tags.put(key, StringTag.m_129297_(value));
    }

    public UUID m_128342_(String key) {
        return NbtUtils.m_129233_(m_128423_(key));
    }
}
