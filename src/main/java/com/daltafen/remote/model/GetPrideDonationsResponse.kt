/*
 * Records one donation entry tied to a pride location and a cause, mapped from JSON keys.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * steps is an optional Int, while distance, zipCode and date are kept as unparsed strings, so any
 * conversion happens in the caller.
 */
data class GetPrideDonationsResponse(@SerializedName("prideLocationId") val prideLocationId: String?,
                                     @SerializedName("name") val name: String?,
                                     @SerializedName("steps") val steps: Int?,
                                     @SerializedName("causeId") val causeId: String?,
                                     @SerializedName("distance") val distance: String?,
                                     @SerializedName("zipCode") val zipCode: String?,
                                     @SerializedName("date") val date: String?)
