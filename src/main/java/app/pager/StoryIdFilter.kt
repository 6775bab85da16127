/*
 * Passes a story on to the delegate only when its id equals the fragment's story id; all other
 * stories are dropped.
 */
package app.pager

import com.torsano.domain.entities.stories.Story
import com.torsano.pager.StoryFragment
import kotlinx.coroutines.flow.FlowCollector

class StoryIdFilter(
    private val delegate: FlowCollector<Story>,
    private val playbackState: StoryFragment
) : FlowCollector<Story> {

    override suspend fun emit(value: Story) {
        if (value.id == playbackState.storyId) {
            delegate.emit(value)
        }
    }
}
