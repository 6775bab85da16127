package com.melmetix.engagementsdk.widget.model

import com.google.gson.annotations.SerializedName

/**
 * The results of a widget as its channel publishes them: the counts of each option (as choices,
 * whichever name the server gives the list) and, for an emoji slider, the average magnitude.
 */
data class MelmeTixWidgetResult(
    @SerializedName("id") val id: String? = null,
    @SerializedName("choices") val choices: List<Option>? = null,
    @SerializedName("options") val options: List<Option>? = null,
    @SerializedName("average_magnitude") val averageMagnitude: Float? = null
) {
    /** One option's counts. */
    data class Option(
        @SerializedName("id") val id: String? = null,
        @SerializedName("vote_count") val vote_count: Int? = null,
        @SerializedName("answer_count") val answer_count: Int? = null,
        @SerializedName("is_correct") val is_correct: Boolean = false
    )

    /** The same results with the option counts under choices. */
    internal fun merged() = copy(choices = choices ?: options)
}
