// Flywheel's instanced vertex for a patched pack program: fills what the pack reads as its inputs.
#include "flywheel:internal/instancing/light.glsl"
uniform int _flw_baseInstance;

#ifdef FLW_EMBEDDED
uniform mat4 _flw_modelMatrixUniform;
uniform mat3 _flw_normalMatrixUniform;
#endif

vec4 silentfix_Vertex;
vec4 silentfix_Color;
vec3 silentfix_Normal;
vec4 silentfix_TexCoord;
vec4 silentfix_LightCoord;

// The program key holds no material shaders, so materials add nothing to the vertex stage.
void flw_materialVertex() {
}

void silentfix_flwMain() {
    _flw_layoutVertex();
    FlwInstance instance = _flw_unpackInstance(_flw_baseInstance + gl_InstanceID);
    flw_instanceVertex(instance);
    flw_materialVertex();

#ifdef FLW_EMBEDDED
    flw_vertexPos = _flw_modelMatrixUniform * flw_vertexPos;
    flw_vertexNormal = _flw_normalMatrixUniform * flw_vertexNormal;
#endif
    flw_vertexNormal = normalize(flw_vertexNormal);

    vec2 light = flw_vertexLight;
#if defined(SILENTFIX_SMOOTH_LIGHT) && !defined(SILENTFIX_SHADOW_PASS)
    FlwLightAo lightAo;
    if (flw_light(flw_vertexPos.xyz, flw_vertexNormal, lightAo)) {
        light = max(light, lightAo.light);
    }
#endif

    // The pack's model-view matrices expect camera-relative positions.
    silentfix_Vertex = vec4(flw_vertexPos.xyz - flw_cameraPos, 1.0);
    silentfix_Color = flw_vertexColor;
    silentfix_Normal = flw_vertexNormal;
    silentfix_TexCoord = vec4(flw_vertexTexCoord, 0.0, 1.0);
    silentfix_LightCoord = vec4(light * 256.0, 0.0, 1.0);
}
