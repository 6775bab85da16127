/*
 * Forwards to a collector every value of the flow that d.x returns for the holder's
 * storyStateFlow. The flow is requested anew on each call, and emitAll suspends until that flow
 * completes.
 */
package com.torsano.scope

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import app.flow.factory.StoriesStateHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.d
import kotlinx.coroutines.flow.emitAll

internal class StoryPagesFlowLambda(
    private val dataSource: StoriesStateHolder,
) : suspend (FlowCollector<Page?>, Story?) -> Unit {
    public override suspend operator fun invoke(
        collector: FlowCollector<Page?>,
        story: Story?,
    ) {
        val pagesFlow = d.x(dataSource.storyStateFlow)
        collector.emitAll(flow = pagesFlow)
    }
}
