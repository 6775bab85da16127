/*
 * Turns a possibly null story into the stream of its active page and passes every value of that
 * stream on to a collector.
 */
package com.torsano.scope

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import app.flow.factory.StoriesStateHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.emitAll

internal class ActivePageFlowLambda(
    private val dataSource: StoriesStateHolder,
) : suspend (FlowCollector<Page?>, Story?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Page?>,
        story: Story?,
    ) {
        val activePageFlow =
            if (story == null) {
                flowOf(null)
            } else {
                // The map is read under a lock on the holder, and the lookup below throws
                // IllegalStateException when the story id has no entry.
                val storiesData = synchronized(dataSource) { dataSource.storiesData }
                val storyData =
                    checkNotNull(storiesData[story.id]) {
                        "storiesData does not contain storyId=${story.id}"
                    }
                storyData.activePage
            }
        collector.emitAll(flow = activePageFlow)
    }
}
