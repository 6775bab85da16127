/*
 * Maps each page to whether swipe-up is enabled, based on the action type ordinal: 3 needs
 * swipe-up text and a bundle id, 4 is always enabled, and all others need a URL and text.
 */
package app.pager

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.FlowCollector

class SwipeUpEnabledCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Page> {

    override suspend fun emit(page: Page) {
        val enabled = when (page.actionType.ordinal) {
            3 ->
                page.swipeUpText.isNotBlank() && page.playStoreBundleId.isNotBlank()
            4 ->
                true
            else ->
                page.swipeUpUrl.isNotBlank() && page.swipeUpText.isNotBlank()
        }

        downstream.emit(enabled)
    }
}
