package app.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that emits the inverse of each boolean value to downstream.
 */
class InvertingFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    /**
     * Each value is negated before forwarding, and no value is dropped.
     */
    override suspend fun emit(value: Boolean) {
        downstream.emit(!value)
    }
}
