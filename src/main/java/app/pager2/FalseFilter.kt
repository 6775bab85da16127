/*
 * Passes only false values on to the downstream collector; each true emission is dropped.
 */
package app.pager2

import kotlinx.coroutines.flow.FlowCollector

class FalseFilter(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            downstream.emit(value)
        }
    }
}
