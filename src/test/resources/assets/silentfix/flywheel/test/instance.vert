void flw_instanceVertex(in FlwInstance instance) {
    flw_vertexPos.xyz += instance.offset;
}
