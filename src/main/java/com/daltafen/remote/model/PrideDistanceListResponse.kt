/*
 * Step-count reply; the JSON key numberOfSteps maps to steps, and both fields are nullable.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class PrideDistanceListResponse(

    @SerializedName("successMessage")
    val successMessage: String?,

    @SerializedName("numberOfSteps")
    val steps: Int?
)
