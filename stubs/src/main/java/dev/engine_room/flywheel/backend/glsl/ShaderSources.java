/* Stand-in for Flywheel's ShaderSources: loads ns:path once from the class path, assets/<ns>/flywheel/<path>. */
package dev.engine_room.flywheel.backend.glsl;

import dev.engine_room.flywheel.backend.compile.core.ShaderException;

import java.util.*;
import java.util.regex.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ShaderSources {
    private static final Pattern INCLUDE = Pattern.compile("^#include \"(.+)\"\n", Pattern.MULTILINE);
    private final Map<ResourceLocation, SourceFile> files = new HashMap<>();

    /**
     * The resource manager is ignored here, while Flywheel's reads shader files through it, so
     * resource packs cannot change them.
     */
    public ShaderSources(ResourceManager manager) {
    }

    public SourceFile get(ResourceLocation location) {
        SourceFile file = files.get(location);
        if (file == null) {
            String path = "assets/" + location.m_135827_() + "/flywheel/" + location.m_135815_();
            try (var in = ShaderSources.class.getClassLoader().getResourceAsStream(path)) {
                Matcher include = INCLUDE.matcher(new String(in.readAllBytes()));
                List<SourceFile> included = new ArrayList<>();
                while (include.find()) {
                    String name = include.group(1);
                    included.add(get(new ResourceLocation(name.contains(":") ? name : "flywheel:" + name)));
                }
                files.put(location, file = new SourceFile(location.toString(), include.replaceAll(""), included));
            } catch (Exception e) {
                throw new ShaderException.Load("Cannot load " + location);
            }
        }
        return file;
    }
}
