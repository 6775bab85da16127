/*
 * Forwards each Int downstream unchanged, except -1, which becomes null; for example, 5 stays 5.
 */
package app.pager2

import kotlinx.coroutines.flow.FlowCollector

class MinusOneToNull(private val downstream: FlowCollector<Int?>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        var adjusted: Int? = value
        if (value == -1) {
            adjusted = null
        }
        downstream.emit(adjusted)
    }
}
