package timer

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import result.ConsumableEvent

/** The checkout cart's countdown: the remaining time as text and a one-time event when it ends. */
interface CartTimerDelegate {
    suspend fun startTimer(pendingTime: String, scope: CoroutineScope)

    fun getTimeText(): LiveData<String>

    fun getTimerFinished(): LiveData<ConsumableEvent<Unit>>

    fun cancelTimer()
}
