/* Flywheel's EngineImpl stand-in: hands out instancers and drives its draw manager. */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.api.RenderContext;
import dev.engine_room.flywheel.api.backend.Engine;
import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.api.visualization.VisualType;
import dev.engine_room.flywheel.backend.compile.core.ShaderException;
import dev.engine_room.flywheel.backend.engine.embed.*;

import net.minecraft.world.level.LevelAccessor;

public class EngineImpl implements Engine {
    private final DrawManager<? extends AbstractInstancer<?>> drawManager;

    public EngineImpl(LevelAccessor level, DrawManager<? extends AbstractInstancer<?>> drawManager, int maxOrigin) {
        this.drawManager = drawManager;
    }

    public <I extends Instance> AbstractInstancer<I> instancer(Environment environment, InstanceType<I> type,
            Model model, VisualType visualType, int bias) {
        return drawManager.getInstancer(environment, type, model, visualType, bias);
    }

    public void setupRender(RenderContext context) { drawManager.flush(new LightStorage(), new EnvironmentStorage()); }

    public void render(RenderContext context, VisualType visualType) {
        try {
            drawManager.render(visualType);
        } catch (ShaderException e) { drawManager.triggerFallback(); }
    }

    public void delete() { drawManager.delete(); }
}
