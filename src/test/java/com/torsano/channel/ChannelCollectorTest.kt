/*
 * Runs ChannelCollector against a PausableTicker fed from a prefilled channel, and checks that
 * each tick taken both fires the listener and adds to the elapsed time.
 */
package com.torsano.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ticker.PausableTicker

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChannelCollectorTest {

    // A running ticker counts each tick it takes; the ticker's own loop is kept from starting so
    // the collector alone takes them.
    @Test
    fun runningTickerCountsEachTick() = runBlocking {
        // Capacity 2 lets both sends succeed with no receiver. Closing the channel afterwards
        // makes collection end by throwing ClosedReceiveChannelException, which the test swallows.
        val ticks = Channel<Unit>(2).apply { trySend(Unit); trySend(Unit); close() }
        val ticker = PausableTicker(CoroutineScope(Job().apply { cancel() }), 20, ticks)
        var calls = 0
        ticker.setListener { calls++ }
        withTimeout(2_000) {
            try {
                ChannelCollector(ticker)(this)
            } catch (ended: ClosedReceiveChannelException) {
            }
        }
        // 40 is the two ticks times the 20 given to the ticker.
        assertEquals(40L, ticker.elapsedMillis)
        assertEquals(2, calls)
    }
}
