/* Iris' BlockSensitiveBufferBuilder stand-in: a builder told which block its next vertices belong to. */
package net.irisshaders.iris.vertices;

public interface BlockSensitiveBufferBuilder {
    void beginBlock(short block, short renderType, int localPosX, int localPosY, int localPosZ);

    void endBlock();
}
