package app.pager

import com.torsano.domain.entities.pages.Page

class SwipeUpEnabledCollector(
    private val downstream: sn.b<Boolean>
) : sn.b<Page> {

    override suspend fun emit(page: Page) {
        // Branching on ordinal ties behaviour to the enum's declaration order. Reordering the
        // constants changes which pages enable swipe-up.
        val enabled = when (page.actionType.ordinal) {
            3 ->
                page.swipeUpText.isNotBlank() && page.playStoreId.isNotBlank()
            4 ->
                true
            else ->
                page.swipeUpUrl.isNotBlank() && page.swipeUpText.isNotBlank()
        }

        downstream.emit(enabled)
    }
}
