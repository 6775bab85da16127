/*
 * Holds a shared event flow with no replay and 64 extra buffer slots. Once those slots are full
 * the oldest pending event is dropped, so emits never suspend.
 */
package app.inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow

class EventChannel(
    private val coroutineScope: CoroutineScope
) : ClipsSessionProvider {

    override val events: MutableSharedFlow<PagerActivityEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 64,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    companion object
}
