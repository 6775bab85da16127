package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination

/** One page of a list from the server, with the links to the pages before and after it. */
data class LLPaginatedResult<T>(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
    @SerializedName("results") val results: List<T>? = null
) {
    /** The link to the page the pagination asks for; null for FIRST, which starts over. */
    fun getPaginationUrl(pagination: MelmeTixPagination): String? = when (pagination) {
        MelmeTixPagination.FIRST -> null
        MelmeTixPagination.NEXT -> next
        MelmeTixPagination.PREVIOUS -> previous
    }
}
