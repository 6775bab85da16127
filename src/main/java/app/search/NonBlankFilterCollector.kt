/*
 * Maps each incoming string to whether it is non-empty and emits that Boolean to upstream.
 */
package app.search

import kotlinx.coroutines.flow.FlowCollector

internal class NonBlankFilterCollector(private val upstream: FlowCollector<Boolean>) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        upstream.emit(value.isNotEmpty())
    }
}
