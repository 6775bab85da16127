package com.torsano.pager

import analytics.AdEventReporter
import app.domain.stories.CategoryFinder
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.pager.StoryViewModel
import pages.duration
import app.search.toQueryString

class AdPageEventTracker(
    private val viewModel: StoryViewModel
) {
    /**
     * Logs a pause or resume of an ad page, then fires that page's tracking pixels for the same
     * event type.
     */
    suspend fun track(isPaused: Boolean, page: Page) {
        val tracker = viewModel.storyViewTracker
        val story: Story = viewModel.storyHolder.story
        // A placeholder story or page, or a page that is not an ad, produces neither the event nor
        // the pixels.
        if (story == Story.EMPTY || page == Page.EMPTY || !page.isAd) return
        val eventType = if (isPaused) {
            UserActivity.EventType.PAUSED_AD_PAGE
        } else {
            UserActivity.EventType.RESUMED_AD_PAGE
        }
        val adTitle = story.titles.internal
        val adId = page.adId
        val contentType = page.type.serializedValue
        val contentDurationMillis = page.duration(tracker.playerControls.durationMills)
        val cachedCategories = tracker.dataSource.categories.toList()
        // With no current feed, feedId, feedOrder and feedFilters are all sent as null.
        val currentFeed = tracker.feedState.currentFeed()
        val adEvents = tracker.adAnalytics as AdEventReporter
        adEvents.logActivity(
            UserActivity(
                eventType = eventType,
                adTitle = adTitle,
                adId = adId,
                contentType = contentType,
                contentDurationMillis = contentDurationMillis,
                hasAction = page.hasAction,
                actionText = page.swipeUpText,
                actionUrl = page.swipeUpUrl,
                type = "stories",
                adPlacementDisplayName = story.adPlacement.label,
                categories = story.categoryNames,
                category = CategoryFinder.findCategory(story, cachedCategories),
                feedId = currentFeed?.searchQuery,
                feedOrder = currentFeed?.filterSettings?.sortOrder?.serializedValue,
                feedFilters = currentFeed?.filterSettings?.toQueryString(),
            ),
        )

        // Runs only after logActivity returns, with the same eventType and this page's pixels.
        adEvents.fireTrackingPixel(
            eventType,
            page.trackingPixels,
        )
    }
}
