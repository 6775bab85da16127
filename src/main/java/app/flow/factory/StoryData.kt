/*
 * Groups a story with state flows for its page list and its active page.
 */
package app.flow.factory

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.MutableStateFlow

data class StoryData(
    val story: Story,
    val pages: MutableStateFlow<List<Page>>,
    val activePage: MutableStateFlow<Page>
) {
    companion object {
        /**
         * One shared instance, so a write to its flows is seen by every holder of EMPTY.
         */
        @JvmField
        val EMPTY = StoryData(Story.EMPTY, MutableStateFlow(emptyList()), MutableStateFlow(Page.EMPTY))
    }
}
