package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

class CarrierBody {

    @SerializedName("carrier")
    private var carrier: String? = null

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is CarrierBody) {
            return false
        }
        return carrier == obj.carrier
    }

    /**
     * Hashes only carrier, matching equals. carrier must be non-null here, because !! throws
     * otherwise.
     */
    override fun hashCode(): Int {
        return carrier!!.hashCode()
    }

    override fun toString(): String {
        return "CarrierBody(carrier=" + carrier + ")"
    }
}
