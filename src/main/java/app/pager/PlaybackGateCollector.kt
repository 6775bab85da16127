/*
 * Forwards each boolean to the delegate, forced to false while the clip view model is embedded.
 */
package app.pager

import com.torsano.ui.pager.ClipViewModel
import kotlinx.coroutines.flow.FlowCollector

class PlaybackGateCollector(
    private val delegate: FlowCollector<Boolean>,
    private val viewModel: ClipViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        delegate.emit(value && !viewModel.isEmbedded)
    }
}
