/* Stands in for Create's Train: its id and its carriages' positions along the track. */
package com.simibubi.create.content.trains.entity;

import java.util.*;

public class Train {
    public final UUID id;
    public final List<Double> carriages = new ArrayList<>();

    public Train(UUID id) {
        this.id = id;
    }
}
