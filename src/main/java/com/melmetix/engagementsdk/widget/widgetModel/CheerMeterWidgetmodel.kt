package com.melmetix.engagementsdk.widget.widgetModel

import com.google.gson.JsonObject
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.core.utils.Stream
import com.melmetix.engagementsdk.core.utils.SubscriptionManager
import com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult

/** A cheer meter: the user cheers for one side as often as they like. */
class CheerMeterWidgetmodel internal constructor(
    widget: MelmeTixWidget,
    sdk: EngagementSDK,
    results: SubscriptionManager<MelmeTixWidgetResult>
) : BaseWidgetModel(widget, sdk, results) {
    val widgetData: MelmeTixWidget get() = widget

    val voteResults: Stream<MelmeTixWidgetResult> get() = results

    /** Adds count cheers for the option with this id. */
    fun submitVote(optionId: String, count: Int = 1) {
        postInteraction(option(optionId)?.voteUrl, JsonObject().apply { addProperty("vote_count", count) })
    }
}
