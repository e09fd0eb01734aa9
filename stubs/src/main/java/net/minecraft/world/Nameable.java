/*
 * Stand-in for Minecraft's Nameable: an optional custom name.
 */
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    Component m_7770_();

    default boolean m_8077_() {
        return m_7770_() != null;
    }
}
