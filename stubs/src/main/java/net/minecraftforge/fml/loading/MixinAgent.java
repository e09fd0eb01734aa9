/*
 * Stands in for FML's launcher applying mixins: java agent (=a.mixins.json,...) passing each class through
 * Mixin. A failed transformation goes into ERRORS and the class is not defined (ClassFormatError).
 */
package net.minecraftforge.fml.loading;

import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

public final class MixinAgent implements ClassFileTransformer {
    public static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    private static final String[] EXCLUDED = {"java/", "jdk/", "sun/", "org/spongepowered/", "org/objectweb/",
            "com/llamalad7/", "net/minecraftforge/fml/loading/"};
    private static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        for (String config : (args == null ? "" : args).split(",")) {
            if (!config.isBlank()) Mixins.addConfiguration(config.trim());
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true); // configs are selected in the DEFAULT phase
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = AgentMixinService.createTransformer();
        MixinExtrasBootstrap.init(); // registers its extensions on the transformer just created
        inst.addTransformer(new MixinAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
        if (loader == null || name == null || redefined != null) return null;
        for (String prefix : EXCLUDED) {
            if (name.startsWith(prefix)) return null;
        }
        String className = name.replace('/', '.');
        try {
            byte[] out = transformer.transformClassBytes(className, className, bytes);
            return out == bytes ? null : out;
        } catch (Throwable t) { // the JVM would drop a thrown exception and load the class untransformed
            new IllegalStateException("Mixin transformation of " + className + " failed", t).printStackTrace();
            ERRORS.add(t);
            return new byte[4]; // no class file: its loading fails
        }
    }
}
