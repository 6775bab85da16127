/*
 * Bundles garage markers with a flag for resetting the map camera.
 */
package app.viewmodel

data class ParkingMapParams(val garages: List<GarageMarker>, val shouldResetCamera: Boolean)
