/*
 * Every event starts with the story, its index, the current page and that page's index. The
 * trailing parameters are the same kinds throughout but change order between methods, so Java
 * callers, who pass them by position, must follow each signature. categories and searchState may
 * be null.
 */
package app.analytics2

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.search.SearchInput

/**
 * The story and page events that StoryViewTracker reports for regular (non-ad) stories.
 */
interface StoryAnalyticsSink {

    /**
     * Order here: openedReason, categories, playbackMode, then searchState.
     */
    fun trackPageOpened(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, openedReason: OpenedReason, categories: List<String>?, playbackMode: PlaybackMode, searchState: SearchInput?)

    /**
     * storyRead comes before the page; after openedReason the order is playbackMode, categories,
     * then searchState.
     */
    fun trackStoryOpened(story: Story, storyIndex: Int, storyRead: Boolean, currentPage: Page, currentPageIndex: Int, openedReason: OpenedReason, playbackMode: PlaybackMode, categories: List<String>?, searchState: SearchInput?)

    /**
     * Order here: searchState, playbackMode, then categories.
     */
    fun trackStoryCompleted(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, searchState: SearchInput?, playbackMode: PlaybackMode, categories: List<String>?)

    /**
     * This and the following navigation and button events share one order: categories,
     * searchState, then playbackMode.
     */
    fun trackPageCompleted(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode)

    fun trackSkippedPage(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode)

    fun trackPreviousPage(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode)

    fun trackPreviousStory(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode)

    fun trackSkippedStory(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode)

    fun trackShareButtonTapped(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode)

    fun trackActionButtonTapped(story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, categories: List<String>?, searchState: SearchInput?, playbackMode: PlaybackMode)

    /**
     * Adds navigationCount after the page index, and closedReason and a Float viewingTime at the
     * end.
     */
    fun trackDismissed(
        story: Story, storyIndex: Int, currentPage: Page, currentPageIndex: Int, navigationCount: Int, playbackMode: PlaybackMode,
        categories: List<String>?, searchState: SearchInput?, closedReason: String, viewingTime: Float
    )
}
