package com.quadarix.core.models;

/** Told of a tap on the map. */
public interface IOnMapClickListener {
    void onMapClick(MPLatLng latLng);
}
