/*
 * Holds a shared flow for app events, with no replay.
 */
package app.inject;

import kotlinx.coroutines.channels.BufferOverflow;

public final class EventBus implements EventBusApi {
    public static final EventBusCompanion Companion = new EventBusCompanion();
    /**
     * 255 buffered slots; once they are full, the oldest event is dropped rather than suspending
     * emitters.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 255, BufferOverflow.DROP_OLDEST);
}
