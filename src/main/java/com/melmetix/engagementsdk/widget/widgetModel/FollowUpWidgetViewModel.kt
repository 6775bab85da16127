package com.melmetix.engagementsdk.widget.widgetModel

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.core.utils.SubscriptionManager
import com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult

/** The outcome of a text or image prediction: its correct options and what the user voted. */
class FollowUpWidgetViewModel internal constructor(
    widget: MelmeTixWidget,
    sdk: EngagementSDK,
    results: SubscriptionManager<MelmeTixWidgetResult>
) : BaseWidgetModel(widget, sdk, results) {
    val widgetData: MelmeTixWidget get() = widget

    /** The option the user voted for in the prediction, or null when the user did not vote. */
    fun getPredictionVoteId(): String? =
        widget.getPredictionId()?.let { sdk.predictionVotes.getString(it, null) }
}
