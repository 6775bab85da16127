/*
 * Forwards only false values downstream; each value is cast to Boolean, so other types fail.
 */
package app.pager

class BooleanFilterCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        value as Boolean
        if (!value) {
            downstream.emit(value)
        }
    }
}
