package com.quadarix.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** A part of a route on one floor, made of steps. */
public class MPRouteLeg {
    private final List<MPRouteStep> steps;

    MPRouteLeg(@NonNull List<MPRouteStep> steps) {
        this.steps = new ArrayList<>(steps);
    }

    @NonNull
    public List<MPRouteStep> getSteps() {
        return steps;
    }

    /** The length of the leg in metres. */
    public float getDistance() {
        float d = 0;
        for (MPRouteStep s : steps) d += s.getDistance();
        return d;
    }
}
