/*
 * Wraps one poll widget: pollResults exposes the shared result stream, and submitVote finds the
 * chosen option and posts to that option's vote URL with no body.
 */
package com.melmetix.engagementsdk.widget.widgetModel

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.core.utils.Stream
import com.melmetix.engagementsdk.core.utils.SubscriptionManager
import com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult

/** A text or image poll: the user votes for one option and sees everyone's votes. */
class PollWidgetModel internal constructor(
    widget: MelmeTixWidget,
    sdk: EngagementSDK,
    results: SubscriptionManager<MelmeTixWidgetResult>
) : BaseWidgetModel(widget, sdk, results) {
    val widgetData: MelmeTixWidget get() = widget

    val pollResults: Stream<MelmeTixWidgetResult> get() = results

    /**
     * An id that matches no option makes option() null, so postInteraction gets a null URL.
     */
    fun submitVote(optionId: String) {
        postInteraction(option(optionId)?.voteUrl)
    }
}
