/*
 * Collects a flow into a downstream collector through a PairingCollector that holds a
 * previous-value reference.
 */
package com.torsano.analytics

import app.analytics2.PairingCollector
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowForwarder(
    private val flow: Flow<*>
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // A new reference per invocation, so separate collections never share previous-value
        // state.
        val previous = AtomicReference<Any?>()
        flow.collect(
            PairingCollector(
                previous,
                collector
            )
        )
    }

}
