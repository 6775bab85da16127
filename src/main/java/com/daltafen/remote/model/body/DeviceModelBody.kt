package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

class DeviceModelBody(
    @SerializedName("deviceModel") private val deviceModel: String,
    @SerializedName("carrier") private val carrier: String,
    @SerializedName("ecid") private val ecid: String
) {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is DeviceModelBody) {
            return false
        }
        if (deviceModel != obj.deviceModel) {
            return false
        }
        if (carrier != obj.carrier) {
            return false
        }
        return ecid == obj.ecid
    }

    /**
     * All three fields are non-null. The result is 961*deviceModel + 31*carrier + ecid, using each
     * field's hash, with the arithmetic wrapping in Int.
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
