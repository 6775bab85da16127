/*
 * Gson request body naming a subscription and a beacon id, with an optional key.
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

data class UpdateSubscriptionBody(
    @SerializedName("subscription") private val subscription: String,
    @SerializedName("beaconId") private val beaconId: String,
    @SerializedName("key") private val key: String?,
)
