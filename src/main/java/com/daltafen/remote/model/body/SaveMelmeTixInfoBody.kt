/*
 * Gson request body with a required access token, an optional nickname sent as nickName, and an
 * optional profile id.
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

data class SaveMelmeTixInfoBody(
    @SerializedName("accessToken") private val accessToken: String,
    @SerializedName("nickName") private val nickname: String?,
    @SerializedName("profileId") private val profileId: String?,
)
