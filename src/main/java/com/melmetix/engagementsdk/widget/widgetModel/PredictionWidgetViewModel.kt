package com.melmetix.engagementsdk.widget.widgetModel

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.core.utils.Stream
import com.melmetix.engagementsdk.core.utils.SubscriptionManager
import com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult

/** A text or image prediction; the vote is kept so that its follow-up can show it. */
class PredictionWidgetViewModel internal constructor(
    widget: MelmeTixWidget,
    sdk: EngagementSDK,
    results: SubscriptionManager<MelmeTixWidgetResult>
) : BaseWidgetModel(widget, sdk, results) {
    fun getWidgetData(): MelmeTixWidget = widget

    fun getVoteResults(): Stream<MelmeTixWidgetResult> = results

    /** Votes for the option with this id. */
    fun lockInVote(optionId: String) {
        widget.id?.let { sdk.predictionVotes.edit().putString(it, optionId).apply() }
        postInteraction(option(optionId)?.voteUrl)
    }
}
