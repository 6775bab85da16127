/*
 * Logs one FINISHED_AD activity for a given story and page once the tracker's view flow emits a
 * non-null view. The coroutine scope it receives goes unused. It suspends on the flow first, so
 * the search input, player duration and category list it then reads are the values current when
 * the view arrives, not when the lambda was built.
 */
package com.torsano.analytics

import app.domain.stories.CategoryFinder
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.pager2.pageDuration
import app.search.toQueryString
import app.analytics2.StoryViewTracker

class AdFinishedActivityLambda(
    private val viewModel: StoryViewTracker,
    private val story: Story,
    private val page: Page
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        // Suspends until the flow holds the ad's view.
        val view = viewModel.viewFlow.filterNotNull().first()
        // When the search input is null, the search term, sort and filter fields are all logged as
        // null.
        val searchInput = viewModel.scope.image
        viewModel.adAnalytics.logActivity(
            UserActivity(
                type = UserActivity.EventType.FINISHED_AD,
                adView = view,
                storyTitle = story.titles.internal,
                adId = page.adId,
                adPlacement = story.adPlacement.label,
                pageType = page.type.label,
                location = "stories",
                contentLength = page.pageDuration(viewModel.storytellerPlayer.durationSeconds),
                categories = story.categoryNames,
                pageHasAction = page.hasAction,
                pageActionText = page.swipeUpText,
                pageActionUrl = page.swipeUpUrl,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.toQueryString(),

                currentCategory = CategoryFinder.findCategory(story, viewModel.dataSource.categories.toList())
            )
        )

    }
}
