/*
 * Holds a location's address, area, country and state as read from a JSON reply.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string when it is not supplied.
 */
data class GeoCodeResponse(@SerializedName("address") val address: String? = "",
                           @SerializedName("area") val area: String? = "",
                           @SerializedName("country") val country: String? = "",
                           @SerializedName("state") val state: String? = "")
