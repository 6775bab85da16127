/*
 * Collects a flow into a downstream collector through a PreviousValueEmitter seeded with the given
 * key.
 */
package com.torsano.analytics

import app.analytics2.PreviousValueEmitter
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowSubscriber(
    private val flow: Flow<*>,
    private val key: Any?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // A new reference on each invocation keeps each collection's remembered value separate,
        // while every collection starts from the same key.
        val previous = AtomicReference<Any?>()
        flow.collect(
            PreviousValueEmitter(
                previous = previous,
                initial = key,
                downstream = collector
            )
        )
    }

}
