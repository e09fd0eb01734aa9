/*
 * Stand-in for Minecraft's Options: the render distance option, in chunks.
 */
package net.minecraft.client;

public class Options {
    private final OptionInstance<Integer> f_92106_ = new OptionInstance<>(12);

    public OptionInstance<Integer> m_231984_() {
        return f_92106_;
    }

    public int m_193772_() {
        return f_92106_.m_231551_();
    }
}
