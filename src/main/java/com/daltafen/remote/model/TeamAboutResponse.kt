/*
 * Gson model for a team's about page. It holds a hero image, a list of facts wrapped in
 * ResponseClass and a list of HomeResponse content blocks.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class TeamAboutResponse(
    @SerializedName("heroImage")
    val heroImage: String?,
    @SerializedName("facts")
    val facts: List<BaseGSWResponse.ResponseClass<Fact>>?,
    @SerializedName("content") val content: List<HomeResponse>?
) : BaseClass{
    /**
     * Both Fact and its outer response implement BaseClass, so either can be passed wherever a
     * BaseClass is expected.
     */
    data class Fact(
        @SerializedName("title")
        val title: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("image")
        val image: String?
    ): BaseClass
}
