/*
 * Adapts a nullable-Boolean collector so that a non-null Boolean flow emits into it unchanged.
 */
package app.inject

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanCollector(
    private val delegate: FlowCollector<Boolean?>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        delegate.emit(value)
    }
}
