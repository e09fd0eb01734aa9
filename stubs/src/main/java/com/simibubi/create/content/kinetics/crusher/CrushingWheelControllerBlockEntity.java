/* Stands in for Create's CrushingWheelControllerBlockEntity: the items being crushed; not Clearable (the fault). */
package com.simibubi.create.content.kinetics.crusher;

import com.simibubi.create.content.processing.recipe.ProcessingInventory;

public class CrushingWheelControllerBlockEntity {
    public ProcessingInventory inventory = new ProcessingInventory();
}
