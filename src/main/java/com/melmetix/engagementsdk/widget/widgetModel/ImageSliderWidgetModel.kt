/*
 * Wraps one slider widget: widgetData and voteResults expose the widget and the shared result
 * stream, and lockInVote sends the user's magnitude to the widget's own vote URL as a JSON body.
 */
package com.melmetix.engagementsdk.widget.widgetModel

import com.google.gson.JsonObject
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.core.utils.Stream
import com.melmetix.engagementsdk.core.utils.SubscriptionManager
import com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult

/** An emoji slider: the user sets a magnitude from 0 to 1 and sees the average of all. */
class ImageSliderWidgetModel internal constructor(
    widget: MelmeTixWidget,
    sdk: EngagementSDK,
    results: SubscriptionManager<MelmeTixWidgetResult>
) : BaseWidgetModel(widget, sdk, results) {
    val widgetData: MelmeTixWidget get() = widget

    val voteResults: Stream<MelmeTixWidgetResult> get() = results

    /**
     * The value goes out as given, so 0.4 becomes {"magnitude":0.4}; nothing here clamps it.
     */
    fun lockInVote(magnitude: Double) {
        postInteraction(widget.voteUrl, JsonObject().apply { addProperty("magnitude", magnitude) })
    }
}
