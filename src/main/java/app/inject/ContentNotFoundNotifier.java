/*
 * Publishes fetch-complete events with a not-found error onto a shared flow.
 */
package app.inject;

import kotlinx.coroutines.channels.BufferOverflow;

import com.torsano.domain.entities.Error.ContentNotFoundError;

public final class ContentNotFoundNotifier implements FeedEvents {
    /**
     * No replay and 16 buffered slots with DROP_OLDEST, so tryEmit never fails, and events sent
     * with no collector are lost.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public final void emitContentNotFound(boolean isSuccess, ContentNotFoundError contentNotFoundError, int count) {
        this.events.tryEmit(new FetchStoriesComplete(isSuccess, contentNotFoundError, count));
    }
}
