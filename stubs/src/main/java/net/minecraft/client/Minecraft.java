/*
 * Stand-in for Minecraft's client: the single instance with its player, level renderer, options and window.
 */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public LocalPlayer f_91074_;
    public final LevelRenderer f_91060_ = new LevelRenderer();
    public final Options f_91066_ = new Options();
    private final BlockEntityRenderDispatcher f_167845_ = new BlockEntityRenderDispatcher();
    /** Stand-in's window, which a run or a test may replace. */
    public Window window = new Window(1920, 1920, 960);

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window m_91268_() {
        return window;
    }

    public BlockEntityRenderDispatcher m_167982_() {
        return f_167845_;
    }
}
