package mapper

import app.model2.BeaconConfig
import com.daltafen.remote.model.GetSubscriptionsResponse
import javax.inject.Inject

/**
 * Maps one beacon subscription as it comes; a subscription without beacons gets an empty list.
 */
class SubscriptionsMapper @Inject constructor() {

    fun mapFromModel(model: GetSubscriptionsResponse): BeaconConfig = BeaconConfig(
        name = model.name,
        cooldown = model.cooldown,
        rssi = model.rssi,
        from = model.from,
        to = model.to,
        message = model.message,
        beacons = model.beacons.orEmpty().map { beacon ->
            BeaconConfig.Beacons(
                dataType = beacon.dataType,
                data = BeaconConfig.BeaconData(id = beacon.data.id, name = beacon.data.name)
            )
        }
    )
}
