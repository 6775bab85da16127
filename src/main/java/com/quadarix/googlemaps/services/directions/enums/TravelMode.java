package com.quadarix.googlemaps.services.directions.enums;

/** The ways a route can be travelled, the same four that MPTravelMode names. */
public enum TravelMode {
    WALKING, BICYCLING, DRIVING, TRANSIT
}
