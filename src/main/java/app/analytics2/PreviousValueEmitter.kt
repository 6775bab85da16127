package app.analytics2

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

class PreviousValueEmitter<T>(
    private val previous: AtomicReference<T?>,
    private val initial: T,
    private val downstream: FlowCollector<Pair<T, T?>>,
) : FlowCollector<T?> {
    /**
     * getAndSet swaps the value atomically, so each value becomes the predecessor for the next
     * emit.
     */
    override suspend fun emit(value: T?) {
        val last = previous.getAndSet(value)

        // Pairs each value with the one before it, falling back to the initial value.
        downstream.emit(
            (if (last != initial && last != null) last else initial) to value
        )
    }
}
