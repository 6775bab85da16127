package com.melmetix.engagementsdk.core.analytics

import org.json.JSONObject

/**
 * Hands each event of the SDK's widgets to the observer that the app sets: the event's name
 * ("Widget Displayed", "Widget Engaged", "Widget Interacted", "Widget Dismissed", "Alert Link
 * Opened") and its properties. Without an observer events are dropped.
 */
class AnalyticsService {
    private var eventObserver: ((String, JSONObject) -> Unit)? = null

    fun setEventObserver(observer: (event: String, properties: JSONObject) -> Unit) {
        eventObserver = observer
    }

    internal fun trackEvent(event: String, properties: JSONObject) {
        eventObserver?.invoke(event, properties)
    }
}
