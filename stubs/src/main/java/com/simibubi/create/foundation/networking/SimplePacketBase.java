/* Stands in for Create's SimplePacketBase: the base of Create's packets (networking: nothing to do here). */
package com.simibubi.create.foundation.networking;

public abstract class SimplePacketBase {
}
