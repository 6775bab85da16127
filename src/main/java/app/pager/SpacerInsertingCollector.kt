/*
 * Wraps each emitted story list with Story.SPACER at both ends before forwarding it; an empty list
 * becomes two spacers, and [a, b] becomes [SPACER, a, b, SPACER].
 */
package app.pager

import com.torsano.domain.entities.stories.Story

class SpacerInsertingCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<List<Story>>
) : kotlinx.coroutines.flow.FlowCollector<List<Story>> {

    override suspend fun emit(value: List<Story>) {
        val list = buildList<Story> {
            add(Story.SPACER)
            addAll(value)
            add(Story.SPACER)
        }

        downstream.emit(list)
    }
}
