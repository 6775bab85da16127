package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

/** The profile a leaderboard entry belongs to. */
data class Profile(
    @SerializedName("id") val id: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("custom_data") val custom_data: String?
)
