/* Stands in for FML's ModFileInfo: the file of a mod found at start (only its presence is asked here). */
package net.minecraftforge.fml.loading.moddiscovery;

public class ModFileInfo {
}
