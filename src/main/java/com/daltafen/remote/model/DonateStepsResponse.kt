/*
 * A step donation read from JSON: location, step count, cause, distance and zip code.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every value is a string. zipCode is the only one without a null default, so it must be passed to
 * the constructor.
 */
data class DonateStepsResponse(
        @SerializedName("locationID")
        var locationID: String? = null,
        @SerializedName("steps")
        var steps: String? = null,
        @SerializedName("causeID")
        var causeID: String? = null,
        @SerializedName("distance")
        var distance: String? = null,
        @SerializedName("zipCode")
        var zipCode: String
)
