/*
 * Logs a share-success analytics event for one page. It finds the page and its story in the
 * stories state holder and works out 1-based positions. It then gathers search and category
 * details from the repository and sends one UserActivity through the tracker. If the page or its
 * story can't be found, nothing is logged.
 */
package com.torsano.sharing

import app.analytics2.PlaybackSource
import app.analytics2.StoryAnalytics
import app.domain.stories.CategoryFinder
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page
import app.constants.Constants
import app.di2.EndpointComponent
import app.search.toQueryString
import kotlinx.coroutines.CoroutineScope
import app.flow.factory.StoriesStateHolder

class ShareSuccessLambda(private val container: Constants, private val pageId: String, private val tracker: PlaybackSource, private val sourceTag: String?, private val sourceName: String?) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val stateHolder = (this.container as EndpointComponent).storyFeed.get() as StoriesStateHolder
        val pages = mutableListOf<Page>()
        // Collects the pages of every story in the pager flow's current value, so only pages
        // present at this moment are searched.
        stateHolder.pagerStoriesFlow.value.forEach { pages.addAll(it.pages) }
        // Returns without logging when no page has this id or its story isn't found, and the first
        // matching page wins.
        val page = pages.find { it.id == this.pageId } ?: return
        val story = stateHolder.findStoryById(page.storyId) ?: return
        // Positions are reported 1-based
        val storyIndex = stateHolder.stories.value.indexOf(story) + 1
        // indexOf returns -1 when an item is absent, so a story missing from stories.value or a
        // page missing from story.pages is reported as position 0.
        val pageIndex = story.pages.indexOf(page) + 1

        val repository = this.container.getRepository()
        val analytics = this.tracker as StoryAnalytics
        // toList takes the categories as a separate list before the category lookup.
        val categories = repository.categories.toList()
        val searchInput = repository.searchInput
        
        val category = CategoryFinder.findCategory(story, categories)
        // Without a search input, the query, sort order and filter string are all logged as null.
        val queryText = searchInput?.searchQuery
        val sortOrderString = searchInput?.filterSettings?.sortOrder?.serializedValue
        val filterQueryString = searchInput?.filterSettings?.toQueryString()
        // The swipe-up URL goes through the tracker's sanitizer instead of being logged as is.
        val sanitizedUrl = analytics.sanitizeSwipeUrl(page.swipeUpUrl, page)
        
        // Arguments are positional, so adding or removing one shifts every later field. The event
        // type is SHARE_SUCCESS, and the playback mode name and chosen-app tag each sit in their
        // own fixed slot.
        analytics.logActivity(UserActivity(0L, UserActivity.EventType.SHARE_SUCCESS, null, null, story.id, storyIndex, story.titles.internal, story.titles.longDisplay, null, story.pageCount, null, null, null, null, null, null, null, null, null, page.id, page.type.label, pageIndex, page.title, page.actionType.name, page.hasAction, page.swipeUpText, sanitizedUrl, null, null, null, null, null, queryText, sortOrderString, filterQueryString, null, null, this.sourceName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, this.sourceTag, story.categoryNames, null, category, null, null, null, null, story.categories, false, null))
    }
}
