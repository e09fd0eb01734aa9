/*
 * Stand-in for Minecraft's KeyMapping: a key binding that is unbound when it has no key, and down while pressed.
 */
package net.minecraft.client;

public class KeyMapping {
    private final int key;
    private boolean isDown;

    public KeyMapping(String name, int key, String category) {
        this.key = key;
    }

    public boolean m_90862_() {
        return key == -1;
    }

    public boolean m_90857_() {
        return isDown;
    }

    public void m_7249_(boolean down) {
        isDown = down;
    }
}
