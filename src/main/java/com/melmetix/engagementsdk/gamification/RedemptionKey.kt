package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

/** A code that a user redeems for a digital good, and whether it has been redeemed. */
data class RedemptionKey(
    @SerializedName("id") val id: String? = null,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("status") val status: RedemptionKeyStatus? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("redeemed_at") val redeemedAt: String? = null
)
