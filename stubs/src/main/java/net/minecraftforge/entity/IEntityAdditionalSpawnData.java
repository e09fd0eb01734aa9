/* Stands in for Forge's IEntityAdditionalSpawnData (spawn packets: networking, not called here). */
package net.minecraftforge.entity;

public interface IEntityAdditionalSpawnData {
}
