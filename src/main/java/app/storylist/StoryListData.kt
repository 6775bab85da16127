/*
 * Deprecated holder of a story list and a flag to keep the scroll position. Its companion offers a
 * single shared empty instance filled with placeholder stories.
 */
package app.storylist

import android.content.Context
import app.R
import app.di2.AppComponent
import app.di2.ComponentHolder2
import com.torsano.domain.entities.stories.Story

@Deprecated("Use StoriesDataModel instead")
data class StoryListData(
    private val stories: List<Story>,
    private val shouldKeepScrollPosition: Boolean,
) {
    companion object StoryListDataHelper {
        private val appContext: Context
            get() = (ComponentHolder2.storytellerComponent() as AppComponent).context

        /**
         * Built once when the companion is first used. The placeholder count comes from
         * R.integer.default_story_cells, and the context comes from ComponentHolder2, whose
         * component must cast to AppComponent. emptyData() returns this same instance every time.
         */
        private val EMPTY = StoryListData(
            stories = Story.placeholders(
                appContext.resources.getInteger(
                    R.integer.default_story_cells,
                ),
            ),
            shouldKeepScrollPosition = false,
        )

        /**
         * Returns data to populate empty story cells.
         */
        fun emptyData(): StoryListData = EMPTY
    }
}
