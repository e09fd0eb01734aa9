/* Stand-in for Iris' PipelineManager: the current pipeline, prepared by a factory as no pack loads here. */
package net.irisshaders.iris.pipeline;

import java.util.function.Supplier;

public class PipelineManager {
    private WorldRenderingPipeline pipeline;

    public WorldRenderingPipeline getPipelineNullable() {
        return pipeline;
    }

    public WorldRenderingPipeline preparePipeline(Supplier<WorldRenderingPipeline> factory) {
        if (pipeline == null) {
            pipeline = factory.get();
        }
        return pipeline;
    }

    public void destroyPipeline() {
        if (pipeline != null) {
            pipeline.destroy();
            pipeline = null;
        }
    }
}
