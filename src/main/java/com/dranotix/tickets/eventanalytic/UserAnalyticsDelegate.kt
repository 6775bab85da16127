package com.dranotix.tickets.eventanalytic

import android.os.Bundle

/**
 * Hands the tickets screens' analytics events to the host app's [Handler]; until the host sets
 * one, events are dropped.
 */
object UserAnalyticsDelegate {

    fun interface Handler {
        fun sendAnalyticsEvent(data: AnalyticsData)
    }

    data class AnalyticsData @JvmOverloads constructor(
        val type: String,
        val data: Bundle? = null
    )

    var handler: Handler = Handler { }
}
