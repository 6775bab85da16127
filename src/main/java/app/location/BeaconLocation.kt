/*
 * Beacon location paired with an optional floor identifier; both may be null.
 */
package app.location

import android.location.Location

data class BeaconLocation(
        override val location: Location?,
        val floorId: String?
) : BaseBeaconLocation(location)
