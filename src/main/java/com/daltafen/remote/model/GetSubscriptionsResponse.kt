/*
 * Models a subscription with its name, numeric settings and text fields, plus an optional list of
 * beacons. Each beacon pairs a dataType with a BeaconData carrying an id and a name.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only beacons is nullable, and every other field is declared non-null.
 */
data class GetSubscriptionsResponse(@SerializedName("name") val name: String,
                                    @SerializedName("cooldown") val cooldown: Int,
                                    @SerializedName("rssi") val rssi: Int,
                                    @SerializedName("from") val from: String,
                                    @SerializedName("to") val to: String,
                                    @SerializedName("message") val message: String,
                                    @SerializedName("beacons") val beacons: List<Beacon>?) {
    data class Beacon(@SerializedName("dataType") val dataType: String,
                      @SerializedName("data") val data: BeaconData)

    data class BeaconData(@SerializedName("id") val id: String,
                          @SerializedName("name") val name: String)
}
