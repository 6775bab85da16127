/*
 * Keeps one process-wide GoogleAnalyticsService, created lazily with double-checked locking, and
 * forwards tracking query maps to a GoogleAnalytics instance obtained once when that service is
 * constructed.
 */
package com.dranotix.analytics.google

import com.dranotix.voltron.GoogleAnalytics
import com.dranotix.voltron.ResponseHolder

internal class GoogleAnalyticsService private constructor() {

    private var analytics: GoogleAnalytics? = GoogleAnalytics.getInstance()

    companion object {
        @Volatile
        private var instance: GoogleAnalyticsService? = null

        fun getInstance(): GoogleAnalyticsService =
            instance ?: synchronized(this) {
                instance ?: GoogleAnalyticsService().also { instance = it }
            }
    }

    /**
     * Returns null when no GoogleAnalytics instance was obtained; otherwise returns the holder
     * from execute(), which runs on the calling thread.
     */
    fun sendTrackData(queryMap: Map<String, String>): ResponseHolder<Any>? {
        return analytics?.trackData(queryMap)?.execute()
    }
}
