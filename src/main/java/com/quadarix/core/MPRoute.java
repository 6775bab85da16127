package com.quadarix.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** A route found by the directions service: its legs, one per floor passed. */
public class MPRoute {
    private final List<MPRouteLeg> legs;

    MPRoute(@NonNull List<MPRouteLeg> legs) {
        this.legs = new ArrayList<>(legs);
    }

    @NonNull
    public List<MPRouteLeg> getLegs() {
        return legs;
    }

    /** The length of the route in metres. */
    public float getDistance() {
        float d = 0;
        for (MPRouteLeg leg : legs) d += leg.getDistance();
        return d;
    }
}
