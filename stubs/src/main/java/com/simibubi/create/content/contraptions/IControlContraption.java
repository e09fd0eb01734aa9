/* Stands in for Create's IControlContraption: marks block entities that drive a contraption. */
package com.simibubi.create.content.contraptions;

public interface IControlContraption {
}
