/*
 * Passes a page change request on to the delegate only when its page belongs to the fragment's
 * story; every other request is dropped.
 */
package app.pager

import app.flow.factory.PageChangeRequest
import com.torsano.pager.StoryFragment
import kotlinx.coroutines.flow.FlowCollector

class ClipStoryFilter(
    private val delegate: FlowCollector<PageChangeRequest>,
    private val playbackState: StoryFragment
) : FlowCollector<PageChangeRequest> {

    override suspend fun emit(value: PageChangeRequest) {
        if (value.page.storyId == playbackState.storyId) {
            delegate.emit(value)
        }
    }
}
