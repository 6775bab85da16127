package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

/** Whether a redemption key can still be redeemed; the name is sent as the status filter. */
enum class RedemptionKeyStatus {
    @SerializedName("active")
    active,

    @SerializedName("redeemed")
    redeemed
}
