/*
 * Stand-in for Minecraft's ShaderInstance: a GL program id and whether it is applied; no GL runs here.
 */
package net.minecraft.client.renderer;

public class ShaderInstance {
    private static int nextId = 1;

    private final int id = nextId++;
    public boolean applied;

    public int m_108943_() {
        return id;
    }

    public void m_173363_() {
        applied = true;
    }

    public void m_173362_() {
        applied = false;
    }
}
