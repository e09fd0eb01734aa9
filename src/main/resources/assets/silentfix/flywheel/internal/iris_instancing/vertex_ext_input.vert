// The extended mesh vertex at IrisMeshPool.bind's locations: fills Flywheel's and the extended values.
layout(location = 0) in vec3 _silentfix_aPos;
layout(location = 1) in vec4 _silentfix_aColor;
layout(location = 2) in vec2 _silentfix_aTexCoord;
layout(location = 3) in vec2 _silentfix_aLight;
layout(location = 4) in vec4 _silentfix_aNormal;
layout(location = 5) in vec2 _silentfix_aMidTexCoord;
layout(location = 6) in vec4 _silentfix_aTangent;
layout(location = 7) in vec4 _silentfix_aMidBlock;
layout(location = 8) in vec2 _silentfix_aEntity;

vec4 silentfix_MidTexCoord;
vec4 silentfix_Tangent;
vec4 silentfix_MidBlock;
vec4 silentfix_Entity;

void _flw_layoutVertex() {
    flw_vertexPos = vec4(_silentfix_aPos, 1.0);
    flw_vertexColor = _silentfix_aColor;
    flw_vertexTexCoord = _silentfix_aTexCoord;
    // OverlayTexture.NO_OVERLAY
    flw_vertexOverlay = ivec2(0, 10);
    flw_vertexLight = _silentfix_aLight / 256.0;
    flw_vertexNormal = _silentfix_aNormal.xyz;

    silentfix_MidTexCoord = vec4(_silentfix_aMidTexCoord, 0.0, 1.0);
    silentfix_Tangent = _silentfix_aTangent / 127.0;
    silentfix_MidBlock = _silentfix_aMidBlock;
    silentfix_Entity = vec4(_silentfix_aEntity, 0.0, 1.0);
}
