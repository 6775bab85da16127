/*
 * Gson model of a paged list of blocked profile ids. Every field is nullable and defaults to null,
 * so a missing JSON key leaves that field null.
 */
package com.melmetix.engagementsdk.chat.data.remote

import com.google.gson.annotations.SerializedName

data class BlockProfileIdsResponse(
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("previous")
    val previous: String? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("results")
    val results: List<String>? = null
)
