package com.melmetix.engagementsdk.widget.widgetModel

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.core.utils.SubscriptionManager
import com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult
import org.json.JSONObject

/** An alert: a title, a text, an image and a link. */
class AlertWidgetModel internal constructor(
    widget: MelmeTixWidget,
    sdk: EngagementSDK,
    results: SubscriptionManager<MelmeTixWidgetResult>
) : BaseWidgetModel(widget, sdk, results) {
    val widgetData: MelmeTixWidget get() = widget

    /** Reports that the user opened the alert's link. */
    fun alertLinkClicked(url: String) {
        sdk.analyticService.trackEvent(
            "Alert Link Opened",
            JSONObject().put("Alert Id", widget.id.orEmpty()).put("Widget Type", widget.kind.orEmpty()).put("Link URL", url)
        )
    }
}
