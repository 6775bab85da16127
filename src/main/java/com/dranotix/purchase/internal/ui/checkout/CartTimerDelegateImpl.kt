/*
 * Runs a cart countdown as one coroutine per start, cancelling any earlier job first. Each second
 * it posts the remaining time as "MM : SS" to a LiveData. At zero it posts a one-shot
 * ConsumableEvent. Observers read both through the getters, and cancelTimer stops the count.
 */
package com.dranotix.purchase.internal.ui.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import result.ConsumableEvent
import timer.CartTimerDelegate
import java.util.Locale

class CartTimerDelegateImpl : CartTimerDelegate {
    private var timerJob: Job? = null
    private val timeText = MutableLiveData<String>()
    private val timerFinished = MutableLiveData<ConsumableEvent<Unit>>()

    /**
     * For example, 125 gives "02 : 05", and 600 gives "10 : 00".
     */
    private fun formatTime(totalSeconds: Int): String {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.getDefault(), "%02d : %02d", minutes, seconds)
    }

    override suspend fun startTimer(pendingTime: String, scope: CoroutineScope) {
        timerJob?.cancel()
        timerJob = scope.launch {
            // Anything non-numeric, zero or above 600 falls back to 600. A negative value such as
            // -5 passes through, so the loop is skipped and "00 : 00" and the finished event are
            // posted at once.
            var totalSeconds = pendingTime.toIntOrNull().run {
                if (this == null || this == 0 || this > 600) {
                    600 // 10 minutes default
                } else {
                    this
                }
            }

            while (totalSeconds > 0) {
                // The text is posted before the delay, so input "3" shows 3, 2 and 1, and then 0
                // after the loop.
                timeText.postValue(formatTime(totalSeconds))
                delay(1000)
                totalSeconds--
            }
            timeText.postValue(formatTime(0))
            // If the job is cancelled during delay, it never reaches these lines, so a cancelled
            // timer posts no finished event.
            timerFinished.postValue(ConsumableEvent(Unit))
        }
    }

    override fun getTimeText(): LiveData<String> {
        return timeText
    }

    override fun getTimerFinished(): LiveData<ConsumableEvent<Unit>> {
        return timerFinished
    }

    override fun cancelTimer() {
        timerJob?.cancel()
    }

    companion object
}
