/* Stands in for FML's @Mod: marks a mod's entry class and gives its mod id (read by ClientMain). */
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
