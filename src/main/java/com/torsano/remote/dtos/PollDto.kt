package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * A poll engagement unit, matched to its page by id.
 */
@Serializable
data class PollDto(
    val id: String,
    val pageId: String = "",
    val title: String = "",
    val question: String = "",
    val answers: List<AnswersItemDto> = emptyList(),
    val isTrivia: Boolean = false,
    val theme: String? = null,
)
