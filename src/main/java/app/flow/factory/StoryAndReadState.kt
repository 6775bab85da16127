/*
 * Pairs a story with its read flag. placeholders is built once, when the companion loads: it reads
 * the placeholder count from app resources and marks every placeholder story unread.
 */
package app.flow.factory

import com.torsano.domain.entities.stories.Story
import app.di2.AppComponent
import app.di2.ComponentHolder2
import res.R

data class StoryAndReadState(
    val story: Story,
    val isRead: Boolean
) {
    companion object {
        public val placeholders: ArrayList<StoryAndReadState> = ArrayList(
            Story.placeholders(
                (ComponentHolder2.storytellerComponent() as AppComponent).context.resources
                    .getInteger(R.integer.placeholder_count)
            )
                .map { StoryAndReadState(it, false) }
        )
    }
}
