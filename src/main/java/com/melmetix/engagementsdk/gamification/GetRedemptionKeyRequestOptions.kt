package com.melmetix.engagementsdk.gamification

/** Filters a request for redemption keys by their status. */
data class GetRedemptionKeyRequestOptions(
    val status: RedemptionKeyStatus
)
