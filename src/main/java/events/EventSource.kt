package events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import state.StateHolder

/**
 * The SDK's screen event bus (AppComponent.timerProvider): with 64 extra slots and DROP_OLDEST, a
 * full buffer drops the oldest event instead of suspending the sender.
 */
class EventSource {

    val events = MutableSharedFlow<StateHolder>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
