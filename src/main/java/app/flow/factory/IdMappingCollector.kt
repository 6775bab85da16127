/*
 * Adapts a collector of story lists to accept StoryAndReadState lists, forwarding only each
 * element's story, in order.
 */
package app.flow.factory

import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

internal class IdMappingCollector(
    private val delegate: FlowCollector<List<Story>>
) : FlowCollector<List<StoryAndReadState>> {
    override suspend fun emit(value: List<StoryAndReadState>) {
        delegate.emit(value.map { it.story })
    }
}
