/*
 * Holds a named message from one party to another, with rssi and cooldown figures and its listed
 * beacons.
 */
package app.model

class BeaconMessage(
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
        val data: BeaconData,
    )

    data class BeaconData(
        val id: String,
        val name: String,
    )
}
