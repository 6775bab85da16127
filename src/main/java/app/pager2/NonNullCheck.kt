/*
 * Emits true downstream for each non-null String and false for each null one.
 */
package app.pager2

import kotlinx.coroutines.flow.FlowCollector

class NonNullCheck(private val downstream: FlowCollector<Boolean>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(value != null)
    }
}
