/*
 * Scales each incoming fraction by the page duration before forwarding it as a Float.
 */
package app.pager2

import com.torsano.ui.pager.pages.BasePageViewModel
import kotlinx.coroutines.flow.FlowCollector

class PageDurationCollector(
    private val upstream: FlowCollector<Float>,
    private val pageViewModel: BasePageViewModel
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        // For example, 0.25 with a duration of 8 gives 0.25 × 8 × 1000 = 2000f.
        val appliedPercent = (value.toFloat() * pageViewModel.page.duration * 1000)
        upstream.emit(appliedPercent)
    }
}
