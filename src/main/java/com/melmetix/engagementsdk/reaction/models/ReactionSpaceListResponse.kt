/*
 * Holds a Gson-parsed list of reaction spaces with its count and next/previous links; results
 * stays empty when the key is absent.
 */
package com.melmetix.engagementsdk.reaction.models

import com.google.gson.annotations.SerializedName

data class ReactionSpaceListResponse(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("previous")
    var previous: String? = null,
    @SerializedName("results")
    var results: ArrayList<ReactionSpace> = arrayListOf()
)
