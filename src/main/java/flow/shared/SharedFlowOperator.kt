/*
 * Channel-flow operator that supports fusion with context, capacity and overflow settings. Fusing
 * operators call create to get a new operator with the merged settings, and collection then runs
 * flowCollect in the resulting context.
 */
package flow.shared

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Channel flow operator that collects its upstream flow unchanged.
 */
class SharedFlowOperator<T>(flow: Flow<T>,
                           context: CoroutineContext = EmptyCoroutineContext,
                           capacity: Int = -3,
                           onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) :
    ChannelFlowOperator<T, T>(flow = flow, context = context, capacity = capacity, onBufferOverflow = onBufferOverflow) {

    /**
     * Returns a new operator over the same upstream with the fused settings, leaving this one
     * unchanged.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> = SharedFlowOperator(flow, context, capacity, onBufferOverflow)

    /**
     * With channel operators dropped, only the bare upstream remains.
     */
    override fun dropChannelOperators(): Flow<T> = flow

    /**
     * Forwards directly to upstream collect, with no mapping or filtering step.
     */
    override suspend fun flowCollect(collector: FlowCollector<T>) = flow.collect(collector)
}
