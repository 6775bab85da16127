/*
 * Logs a single video-started event for the session's current page the first time the playing flow
 * emits true while the session's hasEnded flag is false, and sets that flag so later true values
 * log nothing more.
 */
package com.torsano.analytics

import app.analytics2.PlaybackSession
import app.analytics2.VideoAnalytics
import com.torsano.domain.entities.UserActivity

class VideoStartedTracker(
    private val tracker: PlaybackSession
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(playing: Boolean) {
        if (playing && !tracker.hasEnded) {
            // Set before logging, so a later true value is skipped even if logActivity throws.
            tracker.hasEnded = true
            (tracker.usecases as VideoAnalytics).logActivity(
                UserActivity(
                    type = UserActivity.EventType.VIDEO_STARTED,
                    storyId = tracker.story.id,
                    storyIndex = tracker.pageIndex,
                    storyTitle = tracker.story.titles.internal,
                    pageId = tracker.page.id,
                    pageType = tracker.page.type.label,
                    pageIndex = tracker.story.pages.indexOf(tracker.page) + 1,
                    contentLength = tracker.page.duration.toLong()
                )
            )
        }
    }

}
