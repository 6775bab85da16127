/*
 * Pairs the view model's loading flow with its combined state, emitting a new pair whenever either
 * changes, once both have emitted.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.BasePageViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class FlowCombineLambda(private val viewModel: BasePageViewModel) : Function0<Flow<Any>> {
    
    override fun invoke(): Flow<Any> {
        return combine(viewModel.loading, viewModel.combinedState) { loading, active -> loading to active }
    }
}
