package com.melmetix.engagementsdk.chat.data.remote

/** Which page of a paginated list to fetch, relative to the last one fetched. */
enum class MelmeTixPagination {
    FIRST,
    NEXT,
    PREVIOUS
}
