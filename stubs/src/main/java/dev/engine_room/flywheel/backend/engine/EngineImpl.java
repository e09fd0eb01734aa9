/* Flywheel's EngineImpl stand-in: hands out instancers and drives its draw manager; a shader failure falls back. */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.api.RenderContext;
import dev.engine_room.flywheel.api.backend.Engine;
import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.backend.compile.core.ShaderException;
import dev.engine_room.flywheel.backend.engine.embed.*;

import java.util.List;

import net.minecraft.world.level.LevelAccessor;

public class EngineImpl implements Engine {
    private final DrawManager<? extends AbstractInstancer<?>> drawManager;

    /**
     * level and maxOrigin are ignored; Flywheel's engine uses maxOrigin to decide when to move its
     * render origin.
     */
    public EngineImpl(LevelAccessor level, DrawManager<? extends AbstractInstancer<?>> drawManager, int maxOrigin) {
        this.drawManager = drawManager;
    }

    public <I extends Instance> AbstractInstancer<I> instancer(Environment environment, InstanceType<I> type,
            Model model, int bias) {
        return drawManager.getInstancer(environment, type, model, bias);
    }

    public void render(RenderContext context) { draw(() -> drawManager.render(new LightStorage(), new EnvironmentStorage())); }
    public void renderCrumbling(RenderContext context, List<CrumblingBlock> blocks) { draw(() -> drawManager.renderCrumbling(blocks)); }

    private void draw(Runnable draw) {
        try {
            draw.run();
        } catch (ShaderException e) { drawManager.triggerFallback(); }
    }

    public void delete() { drawManager.delete(); }
}
