package app.discovery2

/**
 * Coordinates are kept as strings; parse them before any numeric use.
 */
data class Location (val longitude: String? = null, val latitude: String? = null)
