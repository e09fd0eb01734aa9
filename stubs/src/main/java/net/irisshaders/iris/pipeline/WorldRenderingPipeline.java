/* Stand-in for Iris' WorldRenderingPipeline: a pipeline that can be destroyed. */
package net.irisshaders.iris.pipeline;

public interface WorldRenderingPipeline {
    void destroy();
}
