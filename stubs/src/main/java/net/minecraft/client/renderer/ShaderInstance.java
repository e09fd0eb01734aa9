/*
 * Stand-in for Minecraft's ShaderInstance: a GL program id; applying and clearing it are GL, none here.
 */
package net.minecraft.client.renderer;

public class ShaderInstance {
    private static int nextId = 1;

    private final int id = nextId++;

    public int m_108943_() {
        return id;
    }

    public void m_173363_() {
    }

    public void m_173362_() {
    }
}
