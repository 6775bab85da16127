/*
 * Turns interaction events into calls on the Storyteller delegate. A user activity is reported
 * only the first time its id is seen in RecentStoryIds. A web view page start passes its view, URL
 * and favicon through. A swipe up to the app is throttled to one navigation per 100 ms. Any other
 * event is ignored.
 */
package com.torsano.ui.list.delegate

import com.torsano.Storyteller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.inject.BaseHolder as InteractionRepoEvent
import app.inject.RecordUserActivity
import app.inject.SwipeUpWebViewPageStarted
import app.inject.UserSwipedUpToApp
import handlers.InteractionEventHandling
import app.storylist.RecentStoryIds
import javax.inject.Inject

internal class InteractionEventHandlingImpl @Inject constructor(
    private val coroutineScope: CoroutineScope
) : InteractionEventHandling {

    private var lastNavigationTime = 0L

    override fun handleInteractionEvent(event: InteractionRepoEvent) {
        when (event) {
            is RecordUserActivity -> coroutineScope.launch {
                with(RecentStoryIds) {
                    if (!contains(event.userActivity.id)) {
                        add(event.userActivity.id)
                        getDelegate()?.onUserActivityOccurred(
                            event.userActivity.type,
                            event.userActivity
                        )
                    }
                }
            }
            is SwipeUpWebViewPageStarted -> getDelegate()?.configureWebView(
                event.webView,
                event.url,
                event.favicon
            )
            is UserSwipedUpToApp -> {
                // Story swipes leave without updating lastNavigationTime, so they never delay a
                // later navigation.
                if (event.isStory) return
                // Prevent user from triggering lots of navigation events quickly
                val currentTime = System.currentTimeMillis()
                // For example, with last 1000, an event at 1050 is dropped and one at 1100 passes;
                // the initial 0 lets the first one through.
                if (currentTime >= lastNavigationTime + 100) {
                    lastNavigationTime = currentTime
                    getDelegate()?.userNavigatedToApp(event.inAppLink)
                }
            }
            else -> {}
        }
    }

    /**
     * May return null, and every call made through it then does nothing.
     */
    private fun getDelegate() = Storyteller.getStorytellerDelegate()

    companion object
}
