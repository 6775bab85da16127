/*
 * Forwards only false values to the wrapped collector and silently drops every true value emitted
 * through it.
 */
package app.pager

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector3(private val delegate: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        when (value) {
            true -> Unit
            false -> delegate.emit(value)
        }
    }
}
