package com.dranotix.tickets

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi

/**
 * Watches the whole app's lifecycle: when the app goes to the background, the analytics events
 * still queued are sent, so they are not lost if the process is then killed.
 */
class AppObserver : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        TmxProxyAnalyticsApi.getInstanceIfCreated()?.forceSend()
    }
}
