/*
 * Passes each boolean on to the downstream collector inverted, so true arrives as false.
 */
package app.search

import kotlinx.coroutines.flow.FlowCollector

class NegatingFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(!value)
    }
}
