/*
 * Passes only true values on to the downstream collector; each false emission is dropped.
 */
package app.pager2

import kotlinx.coroutines.flow.FlowCollector

class TrueFilter(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
