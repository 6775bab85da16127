/*
 * Describes one user interest, with its labels, a weight and an explicit flag, mapped from JSON.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable. weight is a Number whose concrete type is left to the caller.
 */
data class GetInterestsResponse(@SerializedName("interestId") val interestId: String?,
                                @SerializedName("interestLabel") val interestLabel: String?,
                                @SerializedName("categoryLabel") val categoryLabel: String?,
                                @SerializedName("weight") val weight: Number?,
                                @SerializedName("explicit") val explicit: Boolean?) : BaseClass
