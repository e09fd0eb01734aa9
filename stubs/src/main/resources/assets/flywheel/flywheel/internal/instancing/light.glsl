// Stand-in for Flywheel's internal/instancing/light.glsl: the light tables flw_light reads.
uniform usamplerBuffer _flw_lightLut;
uniform usamplerBuffer _flw_lightSections;
