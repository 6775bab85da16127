/*
 * Reports a pause or resume of an ad page: it reads the story, player and feed state from the view
 * model, builds one UserActivity carrying the ad, page, category and search context, logs it, then
 * fires the page's tracking pixels for the same event type.
 */
package com.torsano.pager

import app.domain.stories.CategoryFinder
import app.pager2.pageDuration
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.pager.StoryViewModel
import app.search.toQueryString

class AdPageEventTracker(
    private val viewModel: StoryViewModel
) {
    suspend fun track(isPaused: Boolean, page: Page) {
        val tracker = viewModel.storyViewTracker.value
        val story: Story = viewModel.storyData.story
        // Non-ad pages and the empty story or page placeholders produce neither an event nor
        // pixels.
        if (story == Story.EMPTY || page == Page.EMPTY || !page.isAd) return
        val eventType = if (isPaused) {
            UserActivity.EventType.PAUSED_AD_PAGE
        } else {
            UserActivity.EventType.RESUMED_AD_PAGE
        }
        val adTitle = story.titles.internal
        val adId = page.adId
        val contentType = page.type.label
        // The length sent is derived from the page together with the player's current duration in
        // seconds.
        val contentDurationMillis = page.pageDuration(tracker.storytellerPlayer.durationSeconds)
        // Copied into a list before the category lookup below uses it.
        val cachedCategories = tracker.dataSource.categories.toList()
        // With no current search, the search term, sort and filters are all sent as null.
        val currentFeed = tracker.scope.image
        val adEvents = tracker.adAnalytics
        adEvents.logActivity(
            UserActivity(
                type = eventType,
                storyTitle = adTitle,
                adId = adId,
                pageType = contentType,
                contentLength = contentDurationMillis,
                pageHasAction = page.hasAction,
                pageActionText = page.swipeUpText,
                pageActionUrl = page.swipeUpUrl,
                location = "stories",
                adPlacement = story.adPlacement.label,
                categories = story.categoryNames,
                currentCategory = CategoryFinder.findCategory(story, cachedCategories),
                searchTerm = currentFeed?.searchQuery,
                searchSort = currentFeed?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = currentFeed?.filterSettings?.toQueryString(),
            ),
        )

        // Pixels fire only after the activity is logged, and they use the same paused or resumed
        // type.
        adEvents.fireTrackingPixel(
            eventType,
            page.trackingPixels,
        )
    }
}
