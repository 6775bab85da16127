package com.melmetix.engagementsdk

import com.google.gson.annotations.SerializedName

/**
 * One option (or quiz choice) of a widget: its text or image, its counts so far, whether it is
 * the correct one, and the url that a vote (or an answer) for it is posted to.
 */
data class OptionsItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("vote_count") val voteCount: Int? = null,
    @SerializedName("answer_count") val answerCount: Int? = null,
    @SerializedName("is_correct") val isCorrect: Boolean? = null,
    @SerializedName("vote_url") val voteUrl: String? = null,
    @SerializedName("answer_url") val answerUrl: String? = null
)
