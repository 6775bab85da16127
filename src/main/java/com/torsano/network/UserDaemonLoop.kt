/*
 * Batches queued interactions and passes them to the daemon's sendActivities while its started
 * flag is set. Each pass waits under the connectivity monitor's lock until it is connected. It
 * then sends a batch once the queue holds 100 items or 5000 ms have passed since startTimeMillis;
 * otherwise it sleeps 500 ms and checks again.
 */
package com.torsano.network

import connectivity.InteractionsDaemon
import kotlin.concurrent.withLock

internal class UserDaemonLoop(
    private val daemon: InteractionsDaemon
) : () -> Unit {
    override fun invoke() {
        do {
            if (daemon.started.get()) {
                val monitor = daemon.connectivityMonitor
                // Blocks until a network connection is available
                monitor.lock.withLock {
                    while (!monitor.connected) {
                        monitor.logger.log("No network - sleeping", "InteractionsDaemon")
                        monitor.connectionChanged.await()
                    }
                    monitor.logger.log("Is Connected", "InteractionsDaemon")
                }
                val currentTime = System.currentTimeMillis()
                if (daemon.interactionQueue.size >= 100 || currentTime - daemon.startTimeMillis >= 5000L) {
                    // If only the timer triggered the batch and the queue is empty, take waits
                    // here for the first item.
                    daemon.pendingActivities.add(daemon.interactionQueue.take())
                    daemon.loggingWrapper.log("Waking up!!", "InteractionsDaemon")
                    // Caps the batch at 100: after the one item already taken, at most 99 more are
                    // drained.
                    daemon.interactionQueue.drainTo(
                        daemon.pendingActivities,
                        100 - daemon.pendingActivities.size
                    )
                    daemon.loggingWrapper.log(
                        "Draining ${daemon.pendingActivities.size}", "InteractionsDaemon"
                    )
                    try {
                        daemon.sendActivities(daemon.pendingActivities)
                        daemon.pendingActivities.clear()
                    } catch (ex: Exception) {
                        daemon.loggingWrapper.error(
                            "Error when sending activities", ex, "InteractionsDaemon"
                        )
                        // Failed items go back into the queue for a later batch; the finally block
                        // still clears the list and resets the timer.
                        daemon.interactionQueue.addAll(daemon.pendingActivities)
                    } finally {
                        daemon.pendingActivities.clear()
                        daemon.startTimeMillis = System.currentTimeMillis()
                    }
                } else {
                    daemon.loggingWrapper.log("Taking nap 500", "InteractionsDaemon")
                    Thread.sleep(500)
                }
            } else return
        } while (true)
    }
}
