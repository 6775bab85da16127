/*
 * Pairs a nullable Android location with the shared beacon-location base type.
 */
package app.location

import android.location.Location

data class GpsLocation(
    override val location: Location?
) : BaseBeaconLocation(location)
