/*
 * Turns each buffering flag from the player into analytics events for the session's current story
 * page. A true value marks buffering start and stamps the time on the session. A false value logs
 * buffering end with its duration, if a start was seen, and then always logs video-ready. The
 * session's hasStarted, elapsedMillis and isFirstPage fields carry state between calls.
 */
package com.torsano.analytics

import app.analytics2.PlaybackSession
import app.analytics2.VideoAnalytics
import com.torsano.domain.entities.UserActivity

class VideoBufferingTracker(
    private val tracker: PlaybackSession,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(buffering: Boolean) {
        if (buffering) {
            tracker.hasStarted = true
            // Holds the start timestamp, not a duration, until the false branch subtracts it.
            tracker.elapsedMillis = System.currentTimeMillis()
            (tracker.usecases as VideoAnalytics).logActivity(UserActivity(
                type = UserActivity.EventType.VIDEO_BUFFERING,
                storyId = tracker.story.id,
                storyIndex = tracker.pageIndex,
                storyTitle = tracker.story.titles.internal,
                pageId = tracker.page.id,
                pageType = tracker.page.type.label,
                pageIndex = tracker.story.pages.indexOf(tracker.page) + 1,
                contentLength = tracker.page.duration.toLong(),
                isInitialBuffering = tracker.isFirstPage,
            ))
        } else {
            // False without an earlier true, for example the flow's first value, skips the end
            // event, so no duration is computed from a stale timestamp.
            if (tracker.hasStarted) {
                // Started at 10_000 ms and ended at 10_750 ms gives 750 ms.
                val elapsedTime = System.currentTimeMillis() - tracker.elapsedMillis
                (tracker.usecases as VideoAnalytics).logActivity(UserActivity(
                    type = UserActivity.EventType.VIDEO_BUFFERING_END,
                    storyId = tracker.story.id,
                    storyIndex = tracker.pageIndex,
                    storyTitle = tracker.story.titles.internal,
                    pageId = tracker.page.id,
                    pageType = tracker.page.type.label,
                    pageIndex = tracker.story.pages.indexOf(tracker.page) + 1,
                    contentLength = tracker.page.duration.toLong(),
                    isInitialBuffering = tracker.isFirstPage,
                    timeSinceBufferingBegan = elapsedTime,
                ))
                // Only a completed buffering cycle clears the first-page flag, so later buffering
                // events on this session report isInitialBuffering false.
                tracker.isFirstPage = false
            }
            // Reset here so a second false in a row skips the end event.
            tracker.hasStarted = false
            (tracker.usecases as VideoAnalytics).logActivity(UserActivity(
                type = UserActivity.EventType.VIDEO_READY,
                storyId = tracker.story.id,
                storyIndex = tracker.pageIndex,
                storyTitle = tracker.story.titles.internal,
                pageId = tracker.page.id,
                pageType = tracker.page.type.label,
                pageIndex = tracker.story.pages.indexOf(tracker.page) + 1,
                contentLength = tracker.page.duration.toLong(),
            ))
        }
    }

}
