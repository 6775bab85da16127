/*
 * Runs a callback once after a twenty-second countdown in the caller's coroutine scope. Each new
 * call cancels any pending countdown and starts over.
 */
package com.dranotix.purchase.internal.ui.webview

import app.action.ActionRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

internal class ProgressBarTimerImpl : ActionRunner {
    private var timerJob: Job? = null

    override suspend fun runAction(callback: () -> Unit, scope: CoroutineScope) {
        // Cancelling first means only the latest callback fires. A superseded job is cancelled
        // during its delay and never reaches callback().
        timerJob?.cancel()

        // runAction returns once the job is launched. It does not wait the twenty seconds.
        timerJob = scope.launch {
            Logger.log("Starting timer for $PROGRESS_BAR_TIMER_TIME")
            var secondsLeft = PROGRESS_BAR_TIMER_TIME

            while (secondsLeft > 0) {
                secondsLeft--
                delay(timeMillis = 1000)
            }

            Logger.log("Timer finished")

            callback()
        }
    }

    companion object {
        // Timer length in seconds
        private const val PROGRESS_BAR_TIMER_TIME = 20L
    }
}
