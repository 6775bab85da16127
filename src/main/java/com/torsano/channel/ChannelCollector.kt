/*
 * Runs an endless loop for a pausable ticker. While the ticker is paused, the loop waits on pause
 * signals; otherwise each tick adds one period to the elapsed time and fires onTick.
 */
package com.torsano.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ticker.PausableTicker

internal class ChannelCollector(private val tracker: PausableTicker) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(publisherScope: CoroutineScope) {
        while (true) {
            if (tracker.paused) {
                // Suspend until a signal arrives, then check the state again
                tracker.pauseSignals.receive()
            } else {
                tracker.ticker.receive()
                publisherScope.ensureActive()

                // Pause is checked again here because it may have been set while the loop waited
                // for the tick. For example, with a period of 100, each tick that counts adds 100
                // to elapsedMillis.
                if (!tracker.paused) {
                    tracker.elapsedMillis += tracker.period
                    tracker.onTick?.invoke()
                }
            }
        }
    }
}
