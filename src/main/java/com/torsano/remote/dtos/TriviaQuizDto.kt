package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * A trivia quiz engagement unit: its questions, each shown on its own page.
 */
@Serializable
data class TriviaQuizDto(
    val id: String,
    val title: String = "",
    val description: String? = null,
    val questions: List<TriviaQuizQuestionDto>? = null,
)

@Serializable
data class TriviaQuizQuestionDto(
    val id: String,
    val text: String? = null,
    val points: Int? = null,
    val answers: List<TriviaQuizAnswerDto>? = null,
)

@Serializable
data class TriviaQuizAnswerDto(
    val id: String,
    val text: String? = null,
    val isCorrect: Boolean? = null,
)
