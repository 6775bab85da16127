/*
 * Emits the inverse of each Boolean downstream: true becomes false, false becomes true.
 */
package app.pager2

import kotlinx.coroutines.flow.FlowCollector

class Negate(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(!value)
    }
}
