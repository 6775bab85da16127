/*
 * Request body for donating steps: a list pairing each cause id with its step count, plus a
 * distance and zip code, all sent as strings.
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

data class DonateStepsBody(
  @SerializedName("prideLocations")
  val prideLocations: List<PrideLocationsObj>,

  @SerializedName("distance")
  val distance: String,

  @SerializedName("zipCode")
  val zipCode: String
) {

  data class PrideLocationsObj(
    @SerializedName("causeId")
    val causeId: String,
    @SerializedName("steps")
    val steps: String
  )
}
