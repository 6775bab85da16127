/*
 * Moves between the pages of the current story and between the stories held by a
 * StoriesStateHolder. A move writes straight into the holder when nothing collects the matching
 * request flow, and otherwise emits a request on that flow for collectors to apply. The next and
 * previous helpers find the current position with indexOf. Past either end, the page helpers
 * return false and the story helpers emit a boundary marker. advance tries the QuizFragment
 * listeners first, then the next page, then the next story.
 */
package app.flow.factory

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.stories.Story
import com.torsano.engagement.QuizFragment
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class StoryNavigator(val storiesDataModel: StoriesStateHolder) {
    /**
     * With no replay, only collectors that are already subscribed see a request; DROP_OLDEST
     * discards the oldest pending request when the buffer is full, rather than suspending.
     */
    private val _pageChangeRequestFlow =
        MutableSharedFlow<PageChangeRequest>(replay = 0, extraBufferCapacity = 8192, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val pageChangeRequestFlow = _pageChangeRequestFlow.asSharedFlow()

    private val _storyChangeRequestFlow =
        MutableSharedFlow<OpenStateBase>(replay = 0, extraBufferCapacity = 8192, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val storyChangeRequestFlow = _storyChangeRequestFlow.asSharedFlow()

    val listeners = mutableSetOf<QuizFragment>()

    internal fun getCurrentStory(): Story {
        return storiesDataModel.currentStory.value ?: Story.EMPTY
    }

    fun goToPage(position: Int, openedReason: OpenedReason) {
        // An out-of-range position throws here, before anything is written or emitted.
        val page = getCurrentStory().pages[position]

        // With no collector, an emitted request would be lost, so the page is written directly; if
        // the holder has no entry for the story id, the write lands on the shared StoryData.EMPTY.
        if (_pageChangeRequestFlow.subscriptionCount.value == 0) {
            // no pages have subscribed yet, just update directly
            (synchronized(storiesDataModel) {
                storiesDataModel.storiesData
            }[getCurrentStory().id] ?: StoryData.EMPTY).activePage.value = page
        } else {
            val result = _pageChangeRequestFlow.tryEmit(PageChangeRequest(page, openedReason))
            check(result) {
                "Could not emit _pageChangeRequestFlow pageId=${page.id} openedReason=$openedReason"
            }
        }
    }

    internal fun goToNextPage(openedReason: OpenedReason): Boolean {
        val pages = getCurrentStory().pages
        val currentPage = synchronized(storiesDataModel) { storiesDataModel.storiesData }[getCurrentStory().id] ?: StoryData.EMPTY
        // indexOf gives -1 when the active page is not in this story, and then no move happens.
        val currentPageIndex = pages.indexOf(currentPage.activePage.value)

        // Example: with three pages and the active page at index 1, this moves to index 2; at
        // index 2 (lastIndex) it returns false.
        val pageExists = (currentPageIndex < getCurrentStory().pages.lastIndex) && currentPageIndex >= 0
        if (pageExists) {
            val newPageIndex = currentPageIndex + 1
            goToPage(newPageIndex, openedReason)
        }

        return pageExists
    }

    fun goToStory(position: Int, openedReason: OpenedReason) {
        val story = storiesDataModel.stories.value[position]

        if (_storyChangeRequestFlow.subscriptionCount.value == 0) {
            // no pages have subscribed yet, just update directly
            storiesDataModel.changeActiveStory(story, true)
        } else {
            val result = _storyChangeRequestFlow.tryEmit(ValidStoryChangeRequest(story, openedReason, true))
            check(result) {
                "Could not emit _storyChangeRequestFlow storyId=${story.id} openedReason=$openedReason"
            }
        }
    }

    fun goToNextStory(openedReason: OpenedReason) {
        // If the current story is not found, indexOf gives -1, which is below lastIndex for a
        // non-empty list, so the first story opens.
        val current = storiesDataModel.stories.value.indexOf(getCurrentStory())
        if (current < storiesDataModel.stories.value.lastIndex) {
            goToStory(current + 1, openedReason)
        } else {
            // With no replay, the AfterLast marker reaches only collectors that are already
            // subscribed.
            _storyChangeRequestFlow.tryEmit(AfterLast(openedReason, true))

        }
    }

    internal fun goToPreviousPage(openedReason: OpenedReason): Boolean {
        val pages = getCurrentStory().pages
        val currentPage = synchronized(storiesDataModel) { storiesDataModel.storiesData }[getCurrentStory().id] ?: StoryData.EMPTY
        val currentPageIndex = pages.indexOf(currentPage.activePage.value)

        // Index 0, or -1 when the page is not found, returns false.
        val pageExists = (currentPageIndex <= getCurrentStory().pages.lastIndex) && currentPageIndex > 0
        if (pageExists) {
            val newPageIndex = currentPageIndex - 1
            goToPage(newPageIndex, openedReason)
        }

        return pageExists
    }

    fun goToPreviousStory(openedReason: OpenedReason) {
        val current = storiesDataModel.stories.value.indexOf(getCurrentStory())
        if (current > 0) {
            goToStory(current - 1, openedReason)
        } else {
            // Reached at index 0 or when the current story is not found.
            _storyChangeRequestFlow.tryEmit(BeforeFirst(openedReason, true))
        }
    }

    /**
     * A false result from goToNextPage covers both the last page and an active page that is
     * missing from the story, and either case moves on to the next story.
     */
    fun advance(openedReason: OpenedReason) {
        // any stops at the first listener that handles it, and only then are pages and stories
        // skipped.
        if (listeners.any { it.handleBackPress() }) {
            // Handled by listener
            return
        } else if (goToNextPage(openedReason)) {
            // Advanced a page
        } else {
            // Advanced a story
            goToNextStory(openedReason)
        }
    }
}
