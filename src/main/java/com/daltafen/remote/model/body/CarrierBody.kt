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
     * Hashes only carrier, matching equals. A null carrier hashes to 0.
     */
    override fun hashCode(): Int {
        return carrier?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CarrierBody(carrier=" + carrier + ")"
    }
}
