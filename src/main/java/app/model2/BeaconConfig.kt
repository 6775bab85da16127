/*
 * Immutable beacon configuration: shared settings plus a list of typed beacon entries.
 */
package app.model2

/**
 * A plain class, so equality is by identity, unlike its nested data classes.
 */
class BeaconConfig(
        val name: String,
        val cooldown: Int,
        val rssi: Int,
        val from: String,
        val to: String,
        val message: String,
        val beacons: List<Beacons>
) {
    data class Beacons(
            val dataType: String,
            val data: BeaconData
    )

    data class BeaconData(
            val id: String,
            val name: String
    )
}
