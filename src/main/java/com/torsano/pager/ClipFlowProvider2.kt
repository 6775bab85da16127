/*
 * On each invocation, returns the view model's clipFlow after passing it through a further kotlinx
 * flow call.
 */
package com.torsano.pager

import com.torsano.ui.pager.ClipPagerViewModel
import kotlinx.coroutines.flow.Flow

class ClipFlowProvider2(private val model: ClipPagerViewModel) : Function0<Flow<*>> {
    override fun invoke(): Flow<*> {
        val flow = model.clipFlow
        return kotlinx.coroutines.flow.d.a(flow)
    }
}
