package com.melmetix.engagementsdk.widget.widgetModel

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.core.utils.SubscriptionManager
import com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult

/** A number prediction; the app shows it only through its own view, and ends it with finish(). */
class NumberPredictionWidgetModel internal constructor(
    widget: MelmeTixWidget,
    sdk: EngagementSDK,
    results: SubscriptionManager<MelmeTixWidgetResult>
) : BaseWidgetModel(widget, sdk, results)
