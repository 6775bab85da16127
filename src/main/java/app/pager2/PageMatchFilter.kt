/*
 * Emits whether each incoming Page's id equals model.pageId, which is read again on every
 * emission; a null Page counts as a null id.
 */
package app.pager2

import com.torsano.domain.entities.pages.Page
import com.torsano.ui.pager.pages.BasePageViewModel
import kotlinx.coroutines.flow.FlowCollector

class PageMatchFilter(
    private val downstream: FlowCollector<Boolean>,
    private val model: BasePageViewModel
) : FlowCollector<Page?> {
    override suspend fun emit(value: Page?) {
        downstream.emit(value?.id == model.pageId)
    }
}
