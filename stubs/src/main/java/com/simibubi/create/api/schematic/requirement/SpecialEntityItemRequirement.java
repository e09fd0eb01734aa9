/* Stands in for Create's SpecialEntityItemRequirement: entities with their own schematic cost. */
package com.simibubi.create.api.schematic.requirement;

public interface SpecialEntityItemRequirement {
}
