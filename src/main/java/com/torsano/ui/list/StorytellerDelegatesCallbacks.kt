/*
 * Turns internal SDK events into calls on the app's delegates. Each factory returns a lambda that
 * matches on the event's type. Interaction events go to the global StorytellerDelegate, pager
 * events act on an optional stories list view, and loading events go to a list view delegate
 * passed in. Events that match no branch do nothing.
 */
package com.torsano.ui.list

import com.torsano.Storyteller
import app.inject.DebugReporter
import app.inject.FetchStoriesComplete
import app.inject.NoOpReporter
import app.inject.OnPagerCleared
import app.inject.BaseHolder
import app.inject.PagerActivityEvent
import app.inject.RecordUserActivity
import app.inject.Reporter
import app.inject.SwipeUpWebViewPageStarted
import app.inject.UserSwipedUpToApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.storylist.RecentStoryIds

internal class StorytellerDelegatesCallbacks {
    companion object {

        /**
         * Read from Storyteller afresh on each use, so a delegate set after a callback was built
         * is still reached. When it is null, every call below does nothing.
         */
        private val delegate: StorytellerDelegate?
            get() = Storyteller.getStorytellerDelegate()

        fun onInteractionEventCallback(scope: CoroutineScope?): ((BaseHolder) -> Unit) {
            return { event: BaseHolder ->
                when (event) {
                    is SwipeUpWebViewPageStarted -> delegate?.configureWebView(
                        event.webView,
                        event.url,
                        event.favicon
                    )
                    is UserSwipedUpToApp -> {
                        // Only swipe-ups from a story reach userNavigatedToApp; any other swipe-up
                        // is dropped here.
                        if (event.isStory) {
                            delegate?.userNavigatedToApp(event.inAppLink)
                        }
                    }
                    is RecordUserActivity ->  {
                        // Held as a lambda so the same check-then-notify step can run either
                        // inside a coroutine or inline.
                        val userActivityCallback = {
                            // Each activity id is passed to the delegate only once.
                            if (RecentStoryIds.contains(event.userActivity.id).not()) {
                                RecentStoryIds.add(event.userActivity.id)
                                delegate?.onUserActivityOccurred(event.userActivity.type, event.userActivity)
                            }
                        }
                        // With a scope, the step runs on Dispatchers.IO, so onUserActivityOccurred
                        // is called off the calling thread. Without a scope, it runs on the thread
                        // that delivered the event.
                        if (scope != null) {
                            scope.launch(Dispatchers.IO) {
                                userActivityCallback()
                            }
                        } else {
                            userActivityCallback()
                        }
                    }
                    else -> { }
                }
            }
        }

        fun onPagerActivityEventCallback(
            listView: StorytellerStoriesView? = null
        ): ((PagerActivityEvent) -> Unit) {

            return { event: PagerActivityEvent ->
                when (event) {
                    is OnPagerCleared -> {
                        // When the pager clears, three steps run in order: restore the anchor
                        // alpha, drop the snapshots for the current stories, then tell the list's
                        // delegate that the player was dismissed. A null listView skips all three.
                        listView?.setChildrenAnchorViewAlpha()
                        listView?.clearSnapshotsForCurrentStories()
                        listView?.delegate?.onPlayerDismissed()
                    }

                    else -> { }
                }
            }
        }

        fun onStoryEventCallback(delegate: StorytellerListViewDelegate?): ((Reporter) -> Unit) {
            return { event: Reporter ->
                when (event) {
                    is FetchStoriesComplete -> delegate?.onDataLoadComplete(
                        event.success,
                        event.error,
                        event.dataCount
                    )

                    // Matched by equality with that single instance rather than by type, and
                    // mapped to onDataLoadStarted. FetchStoriesComplete instead passes its
                    // success, error and count to onDataLoadComplete.
                    DebugReporter.INSTANCE -> delegate?.onDataLoadStarted()

                    is NoOpReporter -> { /* ignored */ }
                    else -> { }
                }
            }
        }
    }
}
