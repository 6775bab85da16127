/*
 * Holds one nullable carrier name that only Gson sets; instances are compared and hashed by that
 * value alone.
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

class CarrierBody {

    @SerializedName("carrier")
    private var carrier: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CarrierBody) {
            return false
        }
        // Two instances whose carrier is null are equal, matching the 0 hash both get.
        return carrier == other.carrier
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
