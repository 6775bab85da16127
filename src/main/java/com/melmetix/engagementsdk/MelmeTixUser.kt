package com.melmetix.engagementsdk

import com.google.gson.annotations.SerializedName

/** The signed-in engagement profile: its id, nickname and the token its calls carry. */
data class MelmeTixUser(
    @SerializedName("id") val id: String,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("nickname") val nickname: String
)
