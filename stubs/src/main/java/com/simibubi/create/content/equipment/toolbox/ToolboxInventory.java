/* Stands in for Create's ToolboxInventory: only its settling flag is used here. */
package com.simibubi.create.content.equipment.toolbox;

public class ToolboxInventory {
    boolean settling;
}
