package com.torsano.analytics

import android.view.View
import app.domain.stories.CategoryFinder
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import coroutines.LaunchScope
import kotlinx.coroutines.flow.x
import kotlinx.coroutines.flow.y
import app.pager2.PageDurations
import app.search.toQueryString
import tracking.AdActivityLogger
import app.analytics2.StoryViewTracker

/**
 * Logs one FINISHED_AD activity for the given story and page; the launch scope argument is not
 * used.
 */
class AdFinishedActivityLambda(
    private val viewModel: StoryViewTracker,
    private val story: Story,
    private val page: Page
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(launchScope: LaunchScope) {
        // The cast throws if the flow's value is not a View, as does the AdActivityLogger cast
        // below.
        val view = viewModel.viewFlow.x().y() as View
        // When this is null, the search query, sort order and filters are all logged as null.
        val searchInput = viewModel.scope.searchInput()
        (viewModel.adAnalytics as AdActivityLogger).logActivity(
            UserActivity(
                event = UserActivity.EventType.FINISHED_AD,
                source = view,
                title = story.titles.internal,
                adId = page.adId,
                adPlacement = story.adPlacement.label,
                pageType = page.type.label,
                contentLinkType = "stories",
                durationMillis = PageDurations.pageDuration(
                    page,
                    viewModel.storytellerPlayer.durationMillis
                ),
                categories = story.categoryNames,
                hasLink = page.hasAction,
                linkText = page.swipeUpText,
                linkUrl = page.swipeUpUrl,
                searchQuery = searchInput?.searchQuery,
                sortBy = searchInput?.filterSettings?.sortOrder?.serializedValue,
                contentFilters = searchInput?.filterSettings?.toQueryString(),

                category = CategoryFinder.findCategory(story, viewModel.dataSource.stories.toList())
            )
        )

    }
}
