/*
 * Sends tracking pixel requests one at a time while the daemon's started flag is set. Each pass
 * waits under the connectivity monitor's lock until it is connected, then takes the next queued
 * item, sends a GET to its URL and closes the response. A failure is logged and the item is
 * dropped, not put back in the queue.
 */
package com.torsano.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import connectivity.InteractionsDaemon
import kotlin.concurrent.withLock
import okhttp3.Request

internal class TrackingDaemonLoop(
    private val daemon: InteractionsDaemon
) : () -> Unit {
    override fun invoke() {
        do {
            if (daemon.started.get()) {
                try {
                    val monitor = daemon.connectivityMonitor
                    // Blocks until a network connection is available
                    monitor.lock.withLock {
                        while (!monitor.connected) {
                            monitor.logger.log("No network - sleeping", "InteractionsDaemon")
                            // The while loop checks the flag again, so a wakeup with no connection
                            // goes back to waiting.
                            monitor.connectionChanged.await()
                        }
                        monitor.logger.log("Is Connected", "InteractionsDaemon")
                    }
                    val item = daemon.pixelQueue.take()
                    val trackingPixelUrl = item.trackingPixelUrl
                    val request = Request.Builder().url(trackingPixelUrl).get().build()
                    FirebasePerfOkHttpClient.execute(daemon.okHttpClient.newCall(request)).close()
                } catch (ex: Exception) {
                    daemon.loggingWrapper.error(
                        "tracking pixel request failed",
                        ex,
                        "InteractionsDaemon"
                    )
                }
            } else return
        } while (true)
    }
}
