/*
 * Maps a BeaconConfig into BeaconMessage. Name, cooldown, rssi and the from, to and message fields
 * are copied, and each beacon goes through toItemDomain into a dataType plus a BeaconData holding
 * only its id and name.
 */
package app.mapper2

import app.model.BeaconMessage
import app.model2.BeaconConfig
import javax.inject.Inject

class TeamMapper @Inject constructor(
) {
    private fun toItemDomain(entity: BeaconConfig.Beacons): BeaconMessage.Beacons =
        BeaconMessage.Beacons(
            dataType = entity.dataType,
            data = BeaconMessage.BeaconData(
                id = entity.data.id,
                name = entity.data.name
            )

        )

    fun toDomain(entity: BeaconConfig): BeaconMessage = BeaconMessage(
        name = entity.name,
        cooldown = entity.cooldown,
        rssi = entity.rssi,
        from = entity.from,
        to = entity.to,
        message = entity.message,
        beacons = entity.beacons.map(::toItemDomain),
    )
}
