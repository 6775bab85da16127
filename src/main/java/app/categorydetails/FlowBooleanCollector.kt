package app.categorydetails

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that converts upstream nullable [Boolean] values to non-null [Boolean] values.
 *
 * @param downstream The downstream [FlowCollector] to which the converted [Boolean] values will be emitted.
 */
internal class FlowBooleanCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean?> {
    /**
     * Emits `true` to the downstream [FlowCollector] only when the upstream value is `true`, `false` otherwise.
     *
     * @param value The upstream value to be emitted as a [Boolean] value.
     */
    override suspend fun emit(value: Boolean?) {
        // Both null and false become false, so downstream only ever sees true or false.
        downstream.emit(value == true)
    }
}
