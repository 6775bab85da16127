package app.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that emits true downstream only when the value is true, false otherwise (null included).
 */
class TrueFilterFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Null and false both become false, and only true passes through as true.
        downstream.emit(value == true)
    }
}
