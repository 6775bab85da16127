/*
 * Maps each emitted set of strings to whether it contains key, and passes that Boolean downstream.
 */
package app.clips

import kotlinx.coroutines.flow.FlowCollector

class StringSetFilter(
    private val downstream: FlowCollector<Boolean>,
    private val key: String,
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        downstream.emit(value.contains(key))
    }
}
