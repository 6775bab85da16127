/*
 * Holds one city's entry decoded by Gson, with a step total kept as BigDecimal so large or
 * fractional counts keep their exact digits.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class MarchByCityResponse(
    @SerializedName("prideLocationId")
    val prideLocationId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("international")
    val international: Boolean?,
    @SerializedName("steps")
    val steps: BigDecimal?,
    @SerializedName("cause")
    val cause: String?
)
