package app.pager

import com.torsano.domain.entities.stories.Story

class SpacerInsertingCollector(
    private val downstream: sn.b<List<Story>>
) : sn.b<List<Story>> {

    /**
     * For example, [a, b] becomes [SPACER, a, b, SPACER], and an empty list becomes two spacers.
     */
    override suspend fun emit(value: List<Story>) {
        val list = buildList<Story> {
            add(Story.SPACER)
            addAll(value)
            add(Story.SPACER)
        }

        downstream.emit(list)
    }
}
