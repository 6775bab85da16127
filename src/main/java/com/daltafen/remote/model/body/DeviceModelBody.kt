/*
 * Request body carrying a device model, a carrier and an ecid, all non-null strings that Gson
 * serializes under their own keys.
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

class DeviceModelBody(
    @SerializedName("deviceModel") private val deviceModel: String,
    @SerializedName("carrier") private val carrier: String,
    @SerializedName("ecid") private val ecid: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeviceModelBody) {
            return false
        }
        if (deviceModel != other.deviceModel) {
            return false
        }
        if (carrier != other.carrier) {
            return false
        }
        return ecid == other.ecid
    }

    /**
     * Seeds with deviceModel's hash; for "a", "b", "c" this gives 97, then 31 * 97 + 98 = 3105,
     * then 31 * 3105 + 99 = 96354.
     */
    override fun hashCode(): Int {
        var result = deviceModel.hashCode()
        result = 31 * result + carrier.hashCode()
        result = 31 * result + ecid.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceModelBody(deviceModel=" + deviceModel + ", carrier=" + carrier + ", ecid=" + ecid + ")"
    }
}
