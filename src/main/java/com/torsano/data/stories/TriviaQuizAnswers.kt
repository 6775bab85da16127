/*
 * A serializable pair that links a quiz question to the chosen answer id, which may be null.
 */
package com.torsano.data.stories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TriviaQuizAnswers(
    @SerialName("QuestionId") val questionId: String,
    @SerialName("AnswerId") val answerId: String?,
)
