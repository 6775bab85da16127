package com.quadarix.googlemaps.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class DispatchQueue(dispatcher: CoroutineDispatcher = Dispatchers.Main) {

    /**
     * With unlimited capacity, a send succeeds while a block is running and the block waits its
     * turn. If the queue has been stopped, add returns null and drops the block.
     */
    private val taskChannel = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    // Runs the queued blocks one after another on the given dispatcher
    private val loopJob = CoroutineScope(dispatcher).launch {
        taskChannel.consumeEach {
            it.invoke()
        }
    }

    fun add(block: suspend () -> Unit): Unit? = runBlocking {
        taskChannel.trySend(block).getOrNull()
    }

    fun stop() {
        loopJob.cancel()
    }
}
