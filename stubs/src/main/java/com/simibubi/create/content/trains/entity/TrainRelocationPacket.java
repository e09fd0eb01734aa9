/*
 * Stands in for Create's TrainRelocationPacket: its work, lambda$handle$3, moves the train, or warns with the id of
 * the missing train (the crash).
 */
package com.simibubi.create.content.trains.entity;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import java.util.*;
import java.util.concurrent.Executor;

public class TrainRelocationPacket extends SimplePacketBase {
    public static final Map<UUID, Train> TRAINS = new HashMap<>();
    /**
     * Warnings gather in this list, whereas Create writes them to its logger.
     */
    public final List<String> log = new ArrayList<>();
    UUID trainId;
    double distance;

    public TrainRelocationPacket(UUID trainId, double distance) {
        this.trainId = trainId;
        this.distance = distance;
    }

    public void handle(Executor context) {
        context.execute(() -> {
            Train train = TRAINS.get(trainId);
            if (train == null) {
                log.add("Could not relocate Train " + train.id + ": not present on server");
                return;
            }
            train.carriages.replaceAll(position -> position + distance);
            train.carriages.removeIf(position -> position < 0);
            train.carriages.forEach(position -> log.add("Carriage placed at " + position));
        });
    }
}
