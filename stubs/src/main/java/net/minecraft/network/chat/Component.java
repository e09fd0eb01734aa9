/*
 * Stand-in for Minecraft's Component: literal text, equal when the text is.
 */
package net.minecraft.network.chat;

public interface Component {
    static Component m_237113_(String text) {
        return new Literal(text);
    }

    record Literal(String text) implements Component {
    }
}
