/*
 * Describes one location as decoded by Gson from JSON, with contact details, a map image, a status
 * string and whether mobile orders are supported.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null and callers must
 * check it.
 */
data class Location(
    @SerializedName("locationDescription")
    val locationDescription: String?,
    @SerializedName("reservationUrl")
    val reservationUrl: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("locationName")
    val locationName: String?,
    @SerializedName("mapImage")
    val mapImage: String?,
    @SerializedName("supportsMobileOrders")
    val supportsMobileOrders: Boolean?
)
