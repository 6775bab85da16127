package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The venues of a solution; the first one is the default. */
public class MPVenueCollection {
    private final List<MPVenue> venues;

    MPVenueCollection(@NonNull List<MPVenue> venues) {
        this.venues = new ArrayList<>(venues);
    }

    @NonNull
    public List<MPVenue> getVenues() { return new ArrayList<>(venues); }

    @NonNull
    List<MPVenue> getVenueList() { return venues; }

    @Nullable
    public MPVenue getDefaultVenue() { return venues.isEmpty() ? null : venues.get(0); }

    @Nullable
    public MPVenue getVenue(@Nullable String id) {
        for (MPVenue venue : venues) {
            if (venue.getId() != null && venue.getId().equals(id)) return venue;
        }
        return null;
    }

    /** Replaces the venues with the same ids and adds the new ones. */
    synchronized void merge(@NonNull MPVenueCollection other) {
        for (MPVenue venue : other.venues) {
            MPVenue old = getVenue(venue.getId());
            if (old != null) venues.set(venues.indexOf(old), venue);
            else venues.add(venue);
        }
    }
}
