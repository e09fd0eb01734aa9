// Stand-in for Flywheel's internal/api_impl.vert: the vertex values and uniforms.
vec4 flw_vertexPos;
vec4 flw_vertexColor;
vec2 flw_vertexTexCoord;
ivec2 flw_vertexOverlay;
vec2 flw_vertexLight;
vec3 flw_vertexNormal;
uniform vec3 flw_cameraPos;
struct FlwLightAo { vec2 light; float ao; };
bool flw_light(vec3 pos, vec3 normal, out FlwLightAo light);
