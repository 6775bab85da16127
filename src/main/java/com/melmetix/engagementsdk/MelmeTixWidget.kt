package com.melmetix.engagementsdk

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.core.services.messaging.proxies.MelmeTixWidgetEntity
import com.melmetix.engagementsdk.widget.WidgetType

/**
 * A widget as the server publishes it, live on the program's channel or in the program's widget
 * timeline. kind is the wire name of its WidgetType; polls and predictions carry options, quizzes
 * choices; timeout is an ISO-8601 duration such as "P0DT00H00M20S".
 */
data class MelmeTixWidget(
    @SerializedName("id") val id: String? = null,
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("program_id") val programId: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("published_at") val publishedAt: String? = null,
    @SerializedName("timeout") val timeout: String? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("link_label") val linkLabel: String? = null,
    @SerializedName("link_url") val linkUrl: String? = null,
    @SerializedName("options") val options: List<OptionsItem?>? = null,
    @SerializedName("choices") val choices: List<OptionsItem?>? = null,
    @SerializedName("vote_url") val voteUrl: String? = null,
    @SerializedName("initial_magnitude") val initialMagnitude: Float? = null,
    @SerializedName("average_magnitude") val averageMagnitude: Float? = null,
    @SerializedName("text_prediction_id") val textPredictionId: String? = null,
    @SerializedName("image_prediction_id") val imagePredictionId: String? = null
) {
    /** The widget's type, or null for a kind the SDK does not know. */
    fun getWidgetType(): WidgetType? = WidgetType.values().firstOrNull { it.event == kind }

    /** The options of a poll, prediction or cheer meter, or else the choices of a quiz. */
    fun getMergedOptions(): List<OptionsItem?>? = options ?: choices

    /** The prediction a follow-up tells the outcome of. */
    fun getPredictionId(): String? = textPredictionId ?: imagePredictionId

    internal fun toEntity() = MelmeTixWidgetEntity(id, kind, programId, createdAt, publishedAt)
}
