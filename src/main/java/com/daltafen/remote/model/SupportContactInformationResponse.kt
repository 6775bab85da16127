/*
 * Gson model grouping support contact content by channel. Phone, email and arena each hold an
 * optional list of BaseResponseModule entries.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.google.gson.annotations.SerializedName

data class SupportContactInformationResponse(
    @SerializedName("phone")
    val phone: Data?,
    @SerializedName("email")
    val email: Data?,
    @SerializedName("arena")
    val arena: Data?
) {
    data class Data(
        @SerializedName("content")
        val content: List<BaseResponseModule>?
    )
}
