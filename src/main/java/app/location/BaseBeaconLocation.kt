/*
 * Sealed root for beacon location results, each carrying a nullable Location.
 */
package app.location

import android.location.Location

sealed class BaseBeaconLocation(open val location: Location?)
